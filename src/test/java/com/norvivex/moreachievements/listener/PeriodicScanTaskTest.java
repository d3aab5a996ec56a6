/*
 * Advances server time so the plug-in's repeating scans can inspect players, blocks, inventories
 * and structures. Each test changes some state, ticks, and asserts on both sides of a threshold,
 * mostly ticking 20 at a time after each change.
 */
package com.norvivex.moreachievements.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvivex.moreachievements.Discs;
import com.norvivex.moreachievements.ServerTest;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.generator.structure.Structure;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.BoundingBox;
import org.junit.jupiter.api.Test;

class PeriodicScanTaskTest extends ServerTest {

    @Test
    void noNotesAfterADayWithoutDamage() {
        // The damage at tick 23,980 must restart the clock. Otherwise the next 23,980 ticks would
        // pass 24,000. After the restart, 23,980 ticks fall 20 short and the final 20 complete the
        // day.
        server.tick(23_980);
        call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, 1));
        server.tick(23_980);
        assertFalse(awarded(player, "no_notes"));
        server.tick(20);
        assertTrue(awarded(player, "no_notes"));
    }

    @Test
    void ironLungAfter180SecondsOutOfAirWithoutRespiration() {
        ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
        // Time spent with a Respiration helmet must not count. Once it is removed, 179 seconds
        // fall short and the next 20 ticks make 180.
        helmet.addUnsafeEnchantment(Enchantment.RESPIRATION, 3);
        player.getInventory().setHelmet(helmet);
        player.setRemainingAir(100);
        server.tick(180 * 20);
        player.getInventory().setHelmet(null);
        server.tick(179 * 20);
        assertFalse(awarded(player, "iron_lung"));
        server.tick(20);
        assertTrue(awarded(player, "iron_lung"));
    }

    @Test
    void fullHouseWithSixProfessionsNearby() {
        for (int i = 1; i <= 6; i++) {
            // Villagers are placed 5 blocks apart along x, up to 30 blocks from the player, with
            // the professions at values() indices 1 to 6. Only the sixth awards.
            new Villager(new Location(world, i * 5, 64, 0)).setProfession(Villager.Profession.values()[i]);
            server.tick(20);
            assertEquals(i == 6, awarded(player, "full_house"), "professions: " + i);
        }
    }

    @Test
    void copperBaronCountsOnlyPlacedBlocksOnceOxidized() {
        // Only x 1 to 63 get a BlockPlaceEvent, so the x 0 block is set but not counted. Oxidizing
        // all 64 still does not award until that block's placement brings the placed, oxidized
        // count to 64.
        for (int x = 0; x < 64; x++) {
            Block block = world.getBlockAt(x, 64, 2);
            block.setType(Material.COPPER_BLOCK);
            if (x > 0) {
                call(new BlockPlaceEvent(block, player));
            }
        }
        server.tick(20);
        assertFalse(awarded(player, "copper_baron"));
        for (int x = 0; x < 64; x++) {
            world.getBlockAt(x, 64, 2).setType(Material.OXIDIZED_COPPER);
        }
        server.tick(20);
        assertFalse(awarded(player, "copper_baron"));
        call(new BlockPlaceEvent(world.getBlockAt(0, 64, 2), player));
        server.tick(20);
        assertTrue(awarded(player, "copper_baron"));
    }

    @Test
    void theCollectorAfterEveryDiscInTheInventory() {
        for (Material disc : Discs.ALL) {
            player.getInventory().addItem(new ItemStack(disc));
        }
        server.tick(20);
        assertTrue(awarded(player, "the_collector"));
    }

    @Test
    void cartographersApprenticeAfter50StructuresEachSpanningTwoChunks() {
        Structure village = new Structure(new NamespacedKey("minecraft", "village_plains"));
        for (int i = 1; i <= 50; i++) {
            // Village i spans x i*32 to i*32+31, which is chunks 2i and 2i+1. A scan runs in each
            // chunk, and only the 50th village may award. That means a structure seen from two
            // chunks counts once.
            world.addStructure(village, new BoundingBox(i * 32, 60, 0, i * 32 + 31, 80, 15));
            for (int chunk = 2 * i; chunk <= 2 * i + 1; chunk++) {
                player.teleport(new Location(world, chunk * 16, 64, 0));
                server.tick(20);
            }
            assertEquals(i == 50, awarded(player, "cartographers_apprentice"), "structures: " + i);
        }
    }
}
