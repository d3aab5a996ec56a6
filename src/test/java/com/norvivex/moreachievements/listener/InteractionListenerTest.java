package com.norvivex.moreachievements.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norvivex.moreachievements.ServerTest;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.player.PlayerPortalEvent;
import org.junit.jupiter.api.Test;

class InteractionListenerTest extends ServerTest {

    @Test
    void portalHopperCountsTwentyPortalsEachOnce() {
        Location nether = new Location(new World("world_nether", World.Environment.NETHER), 0, 64, 0);
        for (int i = 1; i <= 20; i++) {
            call(new PlayerPortalEvent(player, new Location(world, i, 60 + i, -i), nether));
            call(new PlayerPortalEvent(player, new Location(world, 1, 61, -1), nether));
            assertEquals(i == 20, awarded(player, "portal_hopper"), "portals: " + i);
        }
    }
}
