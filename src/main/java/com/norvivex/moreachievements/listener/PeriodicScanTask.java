package com.norvivex.moreachievements.listener;

import com.norvivex.moreachievements.AchievementService;
import com.norvivex.moreachievements.CopperTracker;
import com.norvivex.moreachievements.Discs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.generator.structure.GeneratedStructure;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.BoundingBox;

/**
 * Periodic scanning task that runs every 20 ticks (1 second).
 *
 * Checks time-based achievements, spatial scans, and counter updates that
 * cannot be captured via events alone.
 */
public class PeriodicScanTask implements Runnable {

    /** Ticks between runs of this task. */
    private static final long TICKS_PER_RUN = 20;

    /** No Notes: required game-time in ticks. */
    private static final long NO_NOTES_TARGET_TICKS = 24_000L;

    /** Iron Lung: target air-deprived duration in seconds. */
    private static final int IRON_LUNG_TARGET_SECONDS = 180;

    /** Full House: spatial scan radius in blocks. */
    private static final double FULL_HOUSE_RADIUS = 32.0;

    /** Full House: required distinct villager professions nearby. */
    private static final int FULL_HOUSE_TARGET = 6;

    /** Copper Baron: required count of Oxidized blocks. */
    private static final int COPPER_BARON_TARGET = 64;

    private final AchievementService achievements;
    private final CopperTracker copperTracker;

    /** Tracks the last scanned chunk per player (for Cartographer). */
    private final Map<UUID, String> lastScannedChunk = new HashMap<>();

    public PeriodicScanTask(AchievementService achievements, CopperTracker copperTracker) {
        this.achievements = achievements;
        this.copperTracker = copperTracker;
    }

    /**
     * TICKS_PER_RUN must equal the period this task is scheduled with, because No Notes adds that
     * many ticks on each run.
     */
    @Override
    public void run() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            scanNoNotes(player);
            scanIronLung(player);
            scanFullHouse(player);
            scanCopperBaron(player);
            scanCollector(player);
            scanCartographer(player);
        }
    }

    /**
     * No Notes: counts ticks without receiving damage.
     * Damage events (handled elsewhere) reset this counter to 0.
     */
    private void scanNoNotes(Player player) {
        // At 20 ticks per run, 24,000 ticks takes 1,200 undamaged runs; with one run per second,
        // that is 20 minutes.
        long total = achievements.addCounter(player, "no_notes", TICKS_PER_RUN);
        if (total >= NO_NOTES_TARGET_TICKS) {
            achievements.award(player, "no_notes");
        }
    }

    /**
     * Iron Lung: counts consecutive seconds of air deprivation.
     * Resets if player's air is full, they wear a Respiration or turtle helmet, or have Water Breathing.
     */
    private void scanIronLung(Player player) {
        // Any air below maximum counts, including while air refills after surfacing. Each run adds
        // one, so 180 runs are needed.
        boolean submerged = player.getRemainingAir() < player.getMaximumAir();
        boolean hasWaterBreathing = player.hasPotionEffect(PotionEffectType.WATER_BREATHING);
        boolean hasRespiration = hasRespirationHelmet(player);

        if (submerged && !hasWaterBreathing && !hasRespiration) {
            long total = achievements.addCounter(player, "iron_lung", 1L);
            if (total >= IRON_LUNG_TARGET_SECONDS) {
                achievements.award(player, "iron_lung");
            }
        } else {
            achievements.setCounter(player, "iron_lung", 0L);
        }
    }

    private boolean hasRespirationHelmet(Player player) {
        ItemStack helmet = player.getInventory().getHelmet();
        if (helmet == null) {
            return false;
        }
        // A turtle helmet counts as respiration even without the enchantment.
        if (helmet.getType() == Material.TURTLE_HELMET) {
            return true;
        }
        ItemMeta meta = helmet.getItemMeta();
        return meta != null && meta.hasEnchant(Enchantment.RESPIRATION);
    }

    /**
     * Full House: scans villagers within {@value #FULL_HOUSE_RADIUS} blocks.
     * Awards when 6 distinct professions are present.
     */
    private void scanFullHouse(Player player) {
        Set<Villager.Profession> professions = new HashSet<>();
        for (Entity nearby : player.getNearbyEntities(FULL_HOUSE_RADIUS, FULL_HOUSE_RADIUS, FULL_HOUSE_RADIUS)) {
            // Unemployed villagers and nitwits are skipped, and the set keeps only distinct
            // professions, so six villagers of one profession count once.
            if (nearby instanceof Villager villager && villager.getProfession() != Villager.Profession.NONE
                    && villager.getProfession() != Villager.Profession.NITWIT) {
                professions.add(villager.getProfession());
            }
        }
        if (professions.size() >= FULL_HOUSE_TARGET) {
            achievements.award(player, "full_house");
        }
    }

    /**
     * Copper Baron: requires 64 fully oxidized copper blocks among those placed by this player.
     */
    private void scanCopperBaron(Player player) {
        long oxidized = copperTracker.get(player.getUniqueId()).stream()
                .filter(loc -> isFullyOxidized(loc))
                .count();
        if (oxidized >= COPPER_BARON_TARGET) {
            achievements.award(player, "copper_baron");
        }
    }

    private boolean isFullyOxidized(Location location) {
        if (location.getWorld() == null) {
            return false;
        }
        Material type = location.getBlock().getType();
        // Only names that begin with OXIDIZED_ match, so a waxed variant, which starts with
        // WAXED_, does not count.
        return type.name().startsWith("OXIDIZED_");
    }

    /**
     * Collector: scans inventory for all {@link Discs#ALL} discs.
     */
    private void scanCollector(Player player) {
        // Discs seen are kept across runs, so each disc needs to be carried at some point, not all
        // at the same time.
        for (ItemStack item : player.getInventory().getContents()) {
            if (item == null) {
                continue;
            }
            if (Discs.ALL.contains(item.getType())) {
                achievements.addToStringSet(player, "collector_discs_seen", item.getType().name());
            }
        }
        // Check if all discs have been seen
        Set<String> seen = achievements.getStringSet(player, "collector_discs_seen");
        boolean hasAll = Discs.ALL.stream().allMatch(disc -> seen.contains(disc.name()));
        if (hasAll) {
            achievements.award(player, "the_collector");
        }
    }

    /**
     * Cartographer's Apprentice: tracks unique structures found in the chunks scanned.
     */
    private void scanCartographer(Player player) {
        Location loc = player.getLocation();
        if (loc.getWorld() == null) {
            return;
        }
        // Shifting right by 4 floors toward negative infinity, so block x=-1 is in chunk -1 and
        // block x=-17 is in chunk -2.
        String chunkKey = loc.getWorld().getName() + ";" + (loc.getBlockX() >> 4) + ";" + (loc.getBlockZ() >> 4);
        // Structures are looked up only when the player enters a new chunk; returning to an
        // earlier chunk scans it again, but the stored set ignores duplicates.
        if (chunkKey.equals(lastScannedChunk.get(player.getUniqueId()))) {
            return; // Same chunk as last scan
        }
        lastScannedChunk.put(player.getUniqueId(), chunkKey);

        // Record every structure present in this chunk
        for (GeneratedStructure structure : loc.getWorld().getStructures(loc.getBlockX() >> 4, loc.getBlockZ() >> 4)) {
            BoundingBox box = structure.getBoundingBox();
            // The id combines the structure key, the world and the box's minimum corner, so two
            // structures of one type count separately, while one structure spanning several chunks
            // counts once.
            String structureId = structure.getStructure().getKey() + "@" + loc.getWorld().getName()
                    + ";" + box.getMinX() + ";" + box.getMinY() + ";" + box.getMinZ();
            achievements.addToStringSet(player, "cartographer_structures", structureId);
        }
        if (achievements.getStringSet(player, "cartographer_structures").size() >= CARTOGRAPHER_TARGET) {
            achievements.award(player, "cartographers_apprentice");
        }
    }

    /** Number of distinct structures required for Cartographer's Apprentice. */
    private static final int CARTOGRAPHER_TARGET = 50;
}
