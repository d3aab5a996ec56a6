/*
 * Moves the player with PlayerMoveEvents and checks height, biome, distance and void achievements.
 * walk repeats equal steps along x at y 64, so totals follow from step count times length.
 */
package com.norvivex.moreachievements.listener;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvivex.moreachievements.ServerTest;

import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

class MovementListenerTest extends ServerTest {

    private void moveTo(double x, double y) {
        Location to = new Location(world, x, y, 0);
        // The event fires before the teleport, so its from is the old spot and the next move
        // starts at the new one.
        call(new PlayerMoveEvent(player, player.getLocation(), to));
        player.teleport(to);
    }

    private void walk(int moves, double length) {
        for (int i = 0; i < moves; i++) {
            moveTo(player.getLocation().getX() + length, 64);
        }
    }

    @Test
    void verticalLimitAtY320() {
        moveTo(0, 319);
        assertFalse(awarded(player, "vertical_limit"));
        moveTo(0, 320);
        assertTrue(awarded(player, "vertical_limit"));
    }

    @Test
    void rockBottomAtYMinus64InTheDeepDark() {
        world.getBlockAt(0, -63, 0).setBiome(Biome.DEEP_DARK);
        world.getBlockAt(0, -64, 0).setBiome(Biome.DEEP_DARK);
        moveTo(0, -63);
        assertFalse(awarded(player, "rock_bottom"));
        moveTo(0, -64);
        assertTrue(awarded(player, "rock_bottom"));
    }

    @Test
    void longWayRoundAfter10000BlocksWalkedWithoutSprintsOrJumps() {
        // A sprinting step must reset the total, or 9,990 plus the next 9,990 would award early.
        // The 11-block step must be skipped without a reset. Counted, 9,990 plus 11 would pass
        // 10,000. With a reset, the last step would leave only 10.
        walk(999, 10);
        player.setSprinting(true);
        walk(1, 10);
        player.setSprinting(false);
        walk(999, 10);
        walk(1, 11);
        assertFalse(awarded(player, "long_way_round"));
        walk(1, 10);
        assertTrue(awarded(player, "long_way_round"));
    }

    @Test
    void marathonAfter50000BlocksSprintedNotGlided() {
        // The gliding step must not count. Otherwise 10 plus 4,999 steps of 10 would already make
        // 50,000 at the first check.
        player.setGliding(true);
        walk(1, 10);
        player.setGliding(false);
        player.setSprinting(true);
        walk(4999, 10);
        assertFalse(awarded(player, "marathon"));
        walk(1, 10);
        assertTrue(awarded(player, "marathon"));
    }

    @Test
    void chunkErrorWhenAliveASecondAfterFallingIntoTheVoid() {
        // A y of -70 is below the overworld's minimum of -64. After 19 ticks, one short of a
        // second, there is no award yet.
        moveTo(0, -70);
        server.tick(19);
        assertFalse(awarded(player, "chunk_error"));
        server.tick(1);
        assertTrue(awarded(player, "chunk_error"));
    }
}
