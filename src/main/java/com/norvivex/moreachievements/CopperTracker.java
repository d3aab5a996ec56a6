package com.norvivex.moreachievements;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;

/**
 * Tracks blocks this plugin has been told about as being placed by
 * players, so an oxidation scan can count only blocks the player actually
 * placed, not naturally occurring copper blocks.
 *
 * In-memory only - resets on server restart.
 */
public class CopperTracker {

    /**
     * Once a player passes this cap, the oldest placement is dropped. The 513th placement evicts
     * the first.
     */
    private static final int MAX_TRACKED_PER_PLAYER = 512; // cap to avoid unbounded growth

    private final Map<UUID, Deque<Location>> placed = new HashMap<>();

    public void recordPlacement(UUID player, Location location) {
        Deque<Location> locations = placed.computeIfAbsent(player, k -> new ArrayDeque<>());
        locations.addLast(location);
        while (locations.size() > MAX_TRACKED_PER_PLAYER) {
            locations.removeFirst();
        }
    }

    public Deque<Location> get(UUID player) {
        // Unknown players get a new empty deque that is not stored, so changes to it record
        // nothing.
        return placed.getOrDefault(player, new ArrayDeque<>());
    }
}
