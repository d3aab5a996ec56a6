/*
 * Grants catalog advancements and keeps small per-player progress values in each player's
 * PersistentDataContainer. Awarding and checking resolve an id to its key through the shared
 * AdvancementLoader, then look the advancement up in Bukkit's registry, so both depend on loadAll
 * having registered it. Counters are stored as longs under "counter_" plus the id, and string sets
 * as one comma-joined string under "set_" plus the id, both in the plugin's namespace.
 */
package com.norvivex.moreachievements;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.Advancement;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.entity.Player;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Wraps per-player progress state (counter achievements count toward a
 * threshold before granting; binary achievements just grant once the
 * condition is hit).
 *
 * We persist progress to each player's PersistentDataContainer so it
 * survives restarts without needing a database. advancement-granted state
 * itself is handled by Bukkit's advancement API.
 */
public class AchievementService {

    private final JavaPlugin plugin;
    private final AdvancementLoader loader;

    public AchievementService(JavaPlugin plugin, AdvancementLoader loader) {
        this.plugin = plugin;
        this.loader = loader;
    }

    /**
     * An unknown id or an unregistered advancement makes this a silent no-op; otherwise it awards
     * the single "unlocked" criterion the loader's JSON defines, skipping players who already have
     * it.
     */
    public void award(Player player, String achievementId) {
        NamespacedKey key = loader.keyOf(achievementId);
        if (key == null) return;
        Advancement advancement = Bukkit.getAdvancement(key);
        if (advancement == null) return;

        AdvancementProgress progress = player.getAdvancementProgress(advancement);
        if (!progress.isDone()) {
            progress.awardCriteria("unlocked");
        }
    }

    /**
     * Returns false instead of failing on an unknown id or an unregistered advancement.
     */
    public boolean hasAwarded(Player player, String achievementId) {
        NamespacedKey key = loader.keyOf(achievementId);
        if (key == null) return false;
        Advancement advancement = Bukkit.getAdvancement(key);
        return advancement != null && player.getAdvancementProgress(advancement).isDone();
    }

    /* ------------------------------------------------------------------ */
    /*  Counter helpers for stat-threshold achievements                    */
    /* ------------------------------------------------------------------ */

    public long getCounter(Player player, String counterId) {
        // A missing entry reads as 0.
        NamespacedKey key = new NamespacedKey(plugin, "counter_" + counterId);
        Long value = player.getPersistentDataContainer().get(key, PersistentDataType.LONG);
        return value != null ? value : 0L;
    }

    /**
     * Read, add, write back: 9,990 stored plus a delta of 10 stores and returns 10,000.
     */
    public long addCounter(Player player, String counterId, long delta) {
        long updated = getCounter(player, counterId) + delta;
        setCounter(player, counterId, updated);
        return updated;
    }

    public void setCounter(Player player, String counterId, long value) {
        NamespacedKey key = new NamespacedKey(plugin, "counter_" + counterId);
        player.getPersistentDataContainer().set(key, PersistentDataType.LONG, value);
    }

    /** Tracks a small comma-separated string set in PDC. */
    public Set<String> getStringSet(Player player, String setId) {
        // Missing or empty data gives an empty set; the LinkedHashSet keeps the stored order, and
        // a value that contains a comma comes back split into separate entries.
        NamespacedKey key = new NamespacedKey(plugin, "set_" + setId);
        String raw = player.getPersistentDataContainer().get(key, PersistentDataType.STRING);
        if (raw == null || raw.isEmpty()) return new LinkedHashSet<>();
        return Arrays.stream(raw.split(",")).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * Writes only on a new value: with "a,b" stored, adding "c" stores "a,b,c" and returns true,
     * while adding "a" writes nothing and returns false.
     */
    public boolean addToStringSet(Player player, String setId, String value) {
        Set<String> current = getStringSet(player, setId);
        boolean added = current.add(value);
        if (added) {
            NamespacedKey key = new NamespacedKey(plugin, "set_" + setId);
            player.getPersistentDataContainer().set(key, PersistentDataType.STRING,
                    String.join(",", current));
        }
        return added;
    }
}
