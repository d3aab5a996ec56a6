/*
 * Turns player interaction events into achievement progress. Most handlers add one name (a disc, a
 * tamed animal type, a portal block, a villager profession or a netherite item suffix) to a
 * per-player string set kept by AchievementService. They award once that set holds every required
 * name or reaches a size target. Bee stings and honey harvests share the lastStungAt map, so a
 * harvest counts only after onBeeSting has recorded a sting within the window. Copper placements
 * are not judged here but handed to the CopperTracker with the placer's UUID and the block
 * location.
 */
package com.norvivex.moreachievements.listener;

import com.norvivex.moreachievements.AchievementService;
import com.norvivex.moreachievements.CopperTracker;
import com.norvivex.moreachievements.Discs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.SmithItemEvent;
import org.bukkit.event.player.PlayerHarvestBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantInventory;

/**
 * Event handler for interaction and breadth achievements.
 *
 * Handles jukebox plays, taming, trading, blocks, and other interactions.
 */
public class InteractionListener implements Listener {

    /** The in-game trading-eligible professions (excludes unemployed/nitwit). */
    private static final Set<String> TRADEABLE_PROFESSIONS = Set.of(
            "ARMORER", "BUTCHER", "CARTOGRAPHER", "CLERIC", "FARMER",
            "FISHERMAN", "FLETCHER", "LEATHERWORKER", "LIBRARIAN", "MASON",
            "SHEPHERD", "TOOLSMITH", "WEAPONSMITH"
    );

    /** The "tameable family" to count for Zookeeper. */
    private static final Set<EntityType> TAMEABLE_FAMILY = Set.of(
            EntityType.WOLF, EntityType.CAT, EntityType.PARROT,
            EntityType.HORSE, EntityType.DONKEY, EntityType.LLAMA
    );

    /** Netherite upgrade target items (one per category). */
    private static final Set<String> UPGRADE_TARGETS = Set.of(
            "HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS",
            "SWORD", "PICKAXE", "AXE", "SHOVEL", "HOE"
    );

    /** Bee Movie threshold: must harvest honey within this many ms of being stung. */
    private static final long BEE_MOVIE_WINDOW_MS = 60_000L;

    /** Portal Hopper: number of distinct portals required. */
    private static final int PORTAL_HOPPER_TARGET = 20;

    private final AchievementService achievements;
    private final CopperTracker copperTracker;

    /** Tracks when each player last took a bee sting. */
    private final Map<UUID, Long> lastStungAt = new HashMap<>();

    public InteractionListener(AchievementService achievements, CopperTracker copperTracker) {
        this.achievements = achievements;
        this.copperTracker = copperTracker;
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // Matches by substring of the material's enum name, so any block type whose name contains
        // COPPER is recorded, not only plain copper blocks.
        if (!event.getBlock().getType().name().contains("COPPER")) {
            return;
        }
        copperTracker.recordPlacement(event.getPlayer().getUniqueId(), event.getBlock().getLocation());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        // getClickedBlock can be null, so the null test has to come before getType.
        if (event.getClickedBlock() == null || event.getClickedBlock().getType() != Material.JUKEBOX) {
            return;
        }

        ItemStack heldItem = event.getItem();
        // getItem is null for an empty hand, and only types in Discs.ALL pass. No check is made on
        // the jukebox's contents or on whether the event was cancelled.
        if (heldItem == null || !Discs.ALL.contains(heldItem.getType())) {
            return;
        }

        Player player = event.getPlayer();
        // namesOf rebuilds all disc names on every click. The test uses containsAll, so extra
        // stored names never block the award.
        achievements.addToStringSet(player, "pigstep_dj_discs", heldItem.getType().name());

        // Check if all discs have been played
        if (achievements.getStringSet(player, "pigstep_dj_discs").containsAll(
                namesOf(Discs.ALL))) {
            achievements.award(player, "pigstep_dj");
        }
    }

    @EventHandler
    public void onTame(EntityTameEvent event) {
        if (!(event.getOwner() instanceof Player player)) {
            return;
        }
        // Any tameable type outside the six listed ones returns here and adds no progress.
        if (!TAMEABLE_FAMILY.contains(event.getEntityType())) {
            return;
        }
        achievements.addToStringSet(player, "zookeeper_tamed", event.getEntityType().name());

        // Check if all tameable family types have been tamed
        if (achievements.getStringSet(player, "zookeeper_tamed").containsAll(
                namesOf(TAMEABLE_FAMILY))) {
            achievements.award(player, "zookeeper");
        }
    }

    @EventHandler
    public void onBeeSting(EntityDamageByEntityEvent event) {
        // Runs for every entity-on-entity damage event; only bee damagers pass, and only player
        // victims get a timestamp.
        if (event.getDamager().getType() != EntityType.BEE) {
            return;
        }
        if (event.getEntity() instanceof Player player) {
            // Overwrites any earlier time, so onHarvest measures its window from the most recent
            // sting.
            lastStungAt.put(player.getUniqueId(), System.currentTimeMillis());
        }
    }

    @EventHandler
    public void onHarvest(PlayerHarvestBlockEvent event) {
        // Detect honey bottles from beehive harvesting
        boolean gotHoney = event.getItemsHarvested().stream()
                .anyMatch(item -> item.getType() == Material.HONEY_BOTTLE);
        if (!gotHoney) {
            return;
        }
        Player player = event.getPlayer();
        Long stungAt = lastStungAt.get(player.getUniqueId());
        // For example, a sting at 1,000,000 ms and a harvest at 1,060,000 ms differ by 60,000,
        // which is not greater than the window, so it passes; one millisecond later it fails. A
        // player never stung has no entry and returns.
        if (stungAt == null || System.currentTimeMillis() - stungAt > BEE_MOVIE_WINDOW_MS) {
            return;
        }
        achievements.award(player, "bee_movie");
    }

    @EventHandler
    public void onPortal(PlayerPortalEvent event) {
        Location from = event.getFrom();
        if (from.getWorld() == null) {
            return;
        }
        // Use block position as portal identifier
        String id = from.getWorld().getName() + ";" + from.getBlockX() + ";" + from.getBlockY() + ";" + from.getBlockZ();
        // The id is the world name plus the block the player left from, so leaving through
        // different blocks of the same portal frame gives different ids.
        Player player = event.getPlayer();
        achievements.addToStringSet(player, "portal_hopper_portals", id);
        // This is a size test, not containsAll: any 20 distinct ids earn the award.
        if (achievements.getStringSet(player, "portal_hopper_portals").size() >= PORTAL_HOPPER_TARGET) {
            achievements.award(player, "portal_hopper");
        }
    }

    @EventHandler
    public void onTrade(InventoryClickEvent event) {
        if (!(event.getInventory() instanceof MerchantInventory merchantInventory)) {
            return;
        }
        if (event.getRawSlot() != 2) {
            // Slot 2 is the trade output
            return;
        }
        // An empty or air result means there is nothing to take, so the click is ignored.
        if (event.getCurrentItem() == null || event.getCurrentItem().getType().isAir()) {
            return;
        }
        if (!(event.getWhoClicked() instanceof Player player)) {
            return;
        }
        Merchant merchant = merchantInventory.getMerchant();
        // Merchants that are not Villager instances return here and record nothing.
        if (!(merchant instanceof Villager villager)) {
            return;
        }

        // The award only checks that all thirteen names in TRADEABLE_PROFESSIONS are present;
        // other stored names do not matter.
        achievements.addToStringSet(player, "diplomat_professions", villager.getProfession().name());
        if (achievements.getStringSet(player, "diplomat_professions").containsAll(
                TRADEABLE_PROFESSIONS)) {
            achievements.award(player, "diplomat");
        }
    }

    @EventHandler
    public void onSmith(SmithItemEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) {
            return;
        }
        ItemStack result = event.getCurrentItem();
        if (result == null) {
            return;
        }
        String name = result.getType().name();
        // For NETHERITE_PICKAXE the suffix is PICKAXE, which is in UPGRADE_TARGETS, while
        // NETHERITE_INGOT gives INGOT and is rejected just below.
        if (!name.startsWith("NETHERITE_")) {
            return;
        }
        String suffix = name.substring("NETHERITE_".length());
        if (!UPGRADE_TARGETS.contains(suffix)) {
            return;
        }
        // Awarded once all nine suffixes have each been smithed at least once.
        achievements.addToStringSet(player, "blacksmiths_pride_items", suffix);
        if (achievements.getStringSet(player, "blacksmiths_pride_items").containsAll(UPGRADE_TARGETS)) {
            achievements.award(player, "blacksmiths_pride");
        }
    }

    /** Helper to convert a set of enums to a set of their names. */
    private Set<String> namesOf(Set<? extends Enum<?>> enumValues) {
        // Uses each constant's name() so the result can be compared with the String sets stored by
        // AchievementService. A new set is built on each call.
        Set<String> names = new HashSet<>();
        for (Enum<?> value : enumValues) {
            names.add(value.name());
        }
        return names;
    }
}
