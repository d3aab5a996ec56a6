package com.norvivex.moreachievements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers custom advancements with the Bukkit advancement registry at
 * runtime using the unsafe advancement-registration API.
 *
 * Each advancement JSON is stored under this plugin's own namespace
 * (NamespacedKey(plugin, id)) - we never touch Minecraft's own
 * advancement keys or files.
 */
public final class AdvancementLoader {

    private final JavaPlugin plugin;
    private final List<NamespacedKey> registered = new ArrayList<>();
    /**
     * This is filled for the whole catalog in the constructor, so keyOf works before loadAll and
     * after unloadAll.
     */
    private final Map<String, NamespacedKey> keysById = new HashMap<>();

    public AdvancementLoader(JavaPlugin plugin) {
        this.plugin = plugin;
        for (Achievement a : Achievements.ALL) {
            keysById.put(a.id(), new NamespacedKey(plugin, a.id()));
        }
    }

    public void loadAll() {
        for (Achievement a : Achievements.ALL) {
            NamespacedKey key = keysById.get(a.id());
            String json = buildJson(a);
            // An IllegalArgumentException is taken to mean the key already exists. The key is
            // still recorded so that unloadAll removes it.
            try {
                Bukkit.getUnsafe().loadAdvancement(key, json);
                registered.add(key);
            } catch (IllegalArgumentException alreadyExists) {
                // Already registered from a previous load - fine.
                registered.add(key);
            }
        }
        // The count covers both new and already-present registrations.
        plugin.getLogger().info("Loaded " + registered.size() + " advancements.");
    }

    /** Returns the NamespacedKey for a registered advancement id. */
    public NamespacedKey keyOf(String achievementId) {
        return keysById.get(achievementId);
    }

    /** Unregister everything we added, children before parents. */
    public void unloadAll() {
        // Reversing the order puts children before parents. This holds only because the catalog
        // lists the root first.
        Collections.reverse(registered);
        for (NamespacedKey key : registered) {
            try {
                Bukkit.getUnsafe().removeAdvancement(key);
            } catch (Exception ignored) {
                // best-effort cleanup
            }
        }
        // Clearing lets a later loadAll, for example from the reload command, start with an empty
        // list instead of recording keys twice.
        registered.clear();
    }

    /**
     * Builds a minimal Minecraft-compatible advancement JSON for the
     * vanilla advancement UI. Criteria are defined minimal and satisfied
     * programmatically via AdvancementProgress#awardCriteria - this entry
     * JSON mainly controls display/tab placement.
     *
     * Every achievement uses a single "unlocked" criterion.
     */
    private String buildJson(Achievement a) {
        NamespacedKey iconKey = a.icon().getKey();
        StringBuilder json = new StringBuilder();
        json.append("{");

        // Parent (null for the root tab itself)
        if (a.parentId() != null) {
            // A parentId missing from the catalog makes get return null, which would be written as
            // the text "null".
            json.append("\"parent\":\"").append(keysById.get(a.parentId())).append("\",");
        }

        json.append("\"display\":{");
        // The icon is the material's namespaced key, e.g. minecraft:beacon.
        json.append("\"icon\":{\"id\":\"").append(iconKey).append("\"},");
        json.append("\"title\":{\"text\":\"").append(escape(a.title())).append("\"},");
        json.append("\"description\":{\"text\":\"").append(escape(a.description())).append("\"},");
        // Lowercased enum names give the JSON frame values task, goal and challenge.
        json.append("\"frame\":\"").append(a.frame().name().toLowerCase()).append("\",");
        if (a.parentId() == null) {
            // Only the parentless root gets a background, which sets the look of the whole tab.
            json.append("\"background\":\"minecraft:textures/block/gold_block.png\",");
        }
        json.append("\"show_toast\":true,");
        json.append("\"announce_to_chat\":true,");
        json.append("\"hidden\":").append(a.hidden());
        json.append("},");

        // The root unlocks on its own; every other criterion can only be awarded manually
        json.append("\"criteria\":{\"unlocked\":{\"trigger\":\"")
            .append(a.parentId() == null ? "minecraft:tick" : "minecraft:impossible")
            .append("\"}}");

        json.append("}");
        return json.toString();
    }

    private String escape(String s) {
        // Backslashes are replaced first so the ones added for quotes are not doubled. Only
        // backslash and double quote are escaped.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
