/*
 * Drives right-clicks, taming, honey harvests, portal use, villager trades and smithing through
 * the plug-in's listeners. Each test checks a collection achievement once its set is complete.
 * Most tests feed every member of a set in one loop and then assert the award. bee_movie also
 * checks the order of events, and portal_hopper checks that repeats are ignored.
 */
package com.norvivex.moreachievements.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvivex.moreachievements.Discs;
import com.norvivex.moreachievements.ServerTest;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.SmithItemEvent;
import org.bukkit.event.player.PlayerHarvestBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantInventory;
import org.junit.jupiter.api.Test;

class InteractionListenerTest extends ServerTest {

    @Test
    void pigstepDjAfterEveryDiscOnAJukebox() {
        // The block must be a JUKEBOX before the clicks. Each disc in Discs.ALL is then
        // right-clicked onto it once.
        Block jukebox = world.getBlockAt(1, 64, 0);
        jukebox.setType(Material.JUKEBOX);
        for (Material disc : Discs.ALL) {
            call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, jukebox, new ItemStack(disc)));
        }
        assertTrue(awarded(player, "pigstep_dj"));
    }

    @Test
    void zookeeperAfterTamingEachAnimal() {
        // Six animal types, each tamed once by the player, make up the set.
        for (EntityType type : List.of(EntityType.WOLF, EntityType.CAT, EntityType.PARROT,
                EntityType.HORSE, EntityType.DONKEY, EntityType.LLAMA)) {
            call(new EntityTameEvent(new LivingEntity(type, player.getLocation()), player));
        }
        assertTrue(awarded(player, "zookeeper"));
    }

    @Test
    void beeMovieWhenHoneyIsBottledAfterASting() {
        // The same honey event is fired before and after a bee's sting. Only the harvest after the
        // sting awards, so the order matters.
        PlayerHarvestBlockEvent honey = new PlayerHarvestBlockEvent(player, List.of(new ItemStack(Material.HONEY_BOTTLE)));
        call(honey);
        assertFalse(awarded(player, "bee_movie"));
        LivingEntity bee = new LivingEntity(EntityType.BEE, player.getLocation());
        call(new EntityDamageByEntityEvent(bee, player, DamageCause.ENTITY_ATTACK, 1));
        call(honey);
        assertTrue(awarded(player, "bee_movie"));
    }

    @Test
    void portalHopperCountsTwentyPortalsEachOnce() {
        Location nether = new Location(new World("world_nether", World.Environment.NETHER), 0, 64, 0);
        // Each round enters a new portal at (i, 60+i, -i) and then re-enters the first one at (1,
        // 61, -1). The distinct count is i after round i, so only round 20 may award. If repeats
        // counted, it would arrive much earlier.
        for (int i = 1; i <= 20; i++) {
            call(new PlayerPortalEvent(player, new Location(world, i, 60 + i, -i), nether));
            call(new PlayerPortalEvent(player, new Location(world, 1, 61, -1), nether));
            assertEquals(i == 20, awarded(player, "portal_hopper"), "portals: " + i);
        }
    }

    @Test
    void diplomatAfterTradingWithEveryProfession() {
        // NONE and NITWIT are skipped, so each remaining profession gets one emerald click on slot
        // 2 of its merchant inventory.
        for (Villager.Profession profession : Villager.Profession.values()) {
            if (profession != Villager.Profession.NONE && profession != Villager.Profession.NITWIT) {
                Villager villager = new Villager(player.getLocation());
                villager.setProfession(profession);
                call(new InventoryClickEvent(player, new MerchantInventory(villager), 2, new ItemStack(Material.EMERALD)));
            }
        }
        assertTrue(awarded(player, "diplomat"));
    }

    @Test
    void blacksmithsPrideAfterEveryNetheriteUpgrade() {
        // Every Material constant whose name starts with NETHERITE_ is smithed once, so those
        // constants form the full set.
        for (Material material : Material.values()) {
            if (material.name().startsWith("NETHERITE_")) {
                call(new SmithItemEvent(player, new ItemStack(material)));
            }
        }
        assertTrue(awarded(player, "blacksmiths_pride"));
    }
}
