package com.norvivex.moreachievements.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norvivex.moreachievements.ServerTest;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.generator.structure.Structure;
import org.junit.jupiter.api.Test;

class PeriodicScanTaskTest extends ServerTest {

    @Test
    void cartographersApprenticeAfter50StructureChunks() {
        Structure village = new Structure(new NamespacedKey("minecraft", "village_plains"));
        for (int chunk = 1; chunk <= 50; chunk++) {
            world.addStructure(chunk, 0, village);
            player.teleport(new Location(world, chunk * 16, 64, 0));
            server.tick(20);
            assertEquals(chunk == 50, awarded(player, "cartographers_apprentice"), "chunks: " + chunk);
        }
    }
}
