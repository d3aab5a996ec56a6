package com.norvivex.moreachievements.listener;

import com.norvivex.moreachievements.AchievementService;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Event handler for movement-based achievements via Bukkit events.
 *
 * <p>Handles vertical positioning, distance tracking, and void detection.
 */
public class MovementListener implements Listener {

    /** The Long Way Round: walking distance target in blocks (counted in hundredths of a block). */
    private static final double LONG_WAY_ROUND_TARGET = 10_000.0;

    /** The Marathon: on-foot distance target in blocks (counted in hundredths of a block). */
    private static final double MARATHON_TARGET = 50_000.0;

    /** Teleport detection threshold: movement deltas larger than this are treated as teleports. */
    private static final double TELEPORT_JUMP_THRESHOLD = 10.0;

    private final JavaPlugin plugin;
    private final AchievementService achievements;

    /**
     * Tracks which players have a pending 20-tick void-check delay after falling below the world.
     * Cleared when the delayed check runs.
     */
    private final Set<UUID> pendingVoidCheck = new HashSet<>();

    public MovementListener(JavaPlugin plugin, AchievementService achievements) {
        this.plugin = plugin;
        this.achievements = achievements;
    }

    /**
     * Cancelled moves are not delivered here, so a move the server rejects never counts toward
     * distance or position awards.
     */
    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        Location to = event.getTo();
        Location from = event.getFrom();

        if (to == null) {
            return;
        }

        // Vertical Limit: Y >= 320 without gliding
        checkVerticalLimit(player, to);

        // Rock Bottom: Y <= -64 in Deep Dark biome
        checkRockBottom(player, to);

        // Distance tracking (skip if teleport detected)
        trackDistance(player, from, to);

        // Chunk error: fall below world floor
        checkVoidFall(player, to);
    }

    private void checkVerticalLimit(Player player, Location to) {
        if (to.getY() >= 320.0 && !player.isGliding()) {
            achievements.award(player, "vertical_limit");
        }
    }

    private void checkRockBottom(Player player, Location to) {
        // Only positions at or below Y -64 are considered.
        if (to.getY() > -64.0) {
            return;
        }
        String biome = to.getBlock().getBiome().name();
        if (biome.contains("DEEP_DARK")) {
            achievements.award(player, "rock_bottom");
        }
    }

    private void trackDistance(Player player, Location from, Location to) {
        if (from.getWorld() == null || to.getWorld() == null) {
            return;
        }
        if (!from.getWorld().equals(to.getWorld())) {
            return; // movement across worlds is not counted
        }

        double distance = from.distance(to);

        // Teleport guard: large jumps aren't real movement
        if (distance <= 0.0 || distance > TELEPORT_JUMP_THRESHOLD) {
            return;
        }
        // Vehicle/flight guard: skip vehicle or flying distance
        if (player.isFlying() || player.isGliding() || player.getVehicle() != null) {
            return;
        }

        // Store in hundredths of a block, rounded
        long distanceCm = Math.round(distance * 100);

        // The Long Way Round: walking (NOT sprinting)
        if (!player.isSprinting()) {
            // Each step is added in hundredths; for example, a 0.2153-block step adds 22, and the
            // 10,000-block target is 1,000,000. A sprinting step resets this total to zero
            // instead.
            long walk = achievements.addCounter(player, "long_way_round", distanceCm);
            if (walk >= (long) (LONG_WAY_ROUND_TARGET * 100)) {
                achievements.award(player, "long_way_round");
            }
        } else {
            // Sprinting breaks the "walking only" streak
            achievements.setCounter(player, "long_way_round", 0L);
        }

        // The Marathon: any foot locomotion (walk or sprint), no vehicle
        long marathonTimes100 = achievements.addCounter(player, "marathon", distanceCm);
        // The same step also feeds this total, which sprinting does not reset; the 50,000-block
        // target is 5,000,000 hundredths.
        if (marathonTimes100 >= (long) (MARATHON_TARGET * 100)) {
            achievements.award(player, "marathon");
        }
    }

    private void checkVoidFall(Player player, Location to) {
        if (to.getWorld() == null) {
            return;
        }
        // The trigger is 5 blocks below the world's minimum height; for example, a minimum of -64
        // triggers below -69.
        int voidThreshold = to.getWorld().getMinHeight() - 5;
        if (to.getY() >= voidThreshold) {
            return;
        }
        // Set.add returns false when a check is already queued, so a long fall schedules only one
        // delayed task.
        if (!pendingVoidCheck.add(player.getUniqueId())) {
            // Already pending — the scheduled task will handle it
            return;
        }
        // 20 ticks later the player must still be online and alive; the pending mark is cleared
        // either way, so a later fall can queue again.
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            pendingVoidCheck.remove(player.getUniqueId());
            if (player.isOnline() && player.getHealth() > 0) {
                achievements.award(player, "chunk_error");
            }
        }, 20L);
    }
}
