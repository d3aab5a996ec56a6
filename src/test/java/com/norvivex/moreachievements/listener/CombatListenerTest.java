/*
 * Fires combat and death events at the plug-in's listeners and checks which achievement each one
 * awards. The helpers create mobs at the player's location and deal ENTITY_ATTACK damage from the
 * player. Most tests first send a case that must not award and then one that must, which pins each
 * threshold or condition from both sides.
 */
package com.norvivex.moreachievements.listener;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvivex.moreachievements.ServerTest;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CombatListenerTest extends ServerTest {

    private LivingEntity spawn(EntityType type) {
        return new LivingEntity(type, player.getLocation());
    }

    private void hit(Entity victim, double damage) {
        // The player is always the damager, and the damage amount is passed through unchanged.
        call(new EntityDamageByEntityEvent(player, victim, DamageCause.ENTITY_ATTACK, damage));
    }

    @Test
    void shockingWhenAliveATickAfterLightning() {
        // Lightning damage alone does not award; the award lands only after one tick passes with
        // the player alive.
        call(new EntityDamageEvent(player, DamageCause.LIGHTNING, 5));
        assertFalse(awarded(player, "shocking"));
        server.tick(1);
        assertTrue(awarded(player, "shocking"));
    }

    @Test
    void glassCannonAfter500DamageAtHalfAHeart() {
        LivingEntity zombie = spawn(EntityType.ZOMBIE);
        // The 500 dealt at 1.5 health must not count toward a total. Otherwise 500 plus the later
        // 499 would already award at the second check. At 1.0 the 499 and the 1 must add up, since
        // the final 1-point hit awards only by reaching 500.
        player.setHealth(1.5);
        hit(zombie, 500);
        assertFalse(awarded(player, "glass_cannon"));
        player.setHealth(1.0);
        hit(zombie, 499);
        assertFalse(awarded(player, "glass_cannon"));
        hit(zombie, 1);
        assertTrue(awarded(player, "glass_cannon"));
    }

    @Test
    void onePunchOnlySneakingAndBareHanded() {
        LivingEntity golem = spawn(EntityType.IRON_GOLEM);
        // The first hit is not sneaking and the second is sneaking with an iron sword. Neither
        // awards; only the sneaking hit with AIR in hand does.
        hit(golem, 20);
        player.setSneaking(true);
        player.getInventory().setItemInMainHand(new ItemStack(Material.IRON_SWORD));
        hit(golem, 20);
        assertFalse(awarded(player, "one_punch"));
        player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
        hit(golem, 20);
        assertTrue(awarded(player, "one_punch"));
    }

    @Test
    void silentButDeadlyAfter10SneakingHits() {
        LivingEntity zombie = spawn(EntityType.ZOMBIE);
        player.setSneaking(true);
        // Nine sneaking hits leave the count one short; the tenth reaches 10.
        for (int i = 0; i < 9; i++) {
            hit(zombie, 1);
        }
        assertFalse(awarded(player, "silent_but_deadly"));
        hit(zombie, 1);
        assertTrue(awarded(player, "silent_but_deadly"));
    }

    @Test
    void deepFriedOnlyWhenLavaKillsTheGuardian() {
        // Each cause gets a fresh guardian that the player hits before it dies. The FALL pass runs
        // first, so its false result is checked before the LAVA death awards.
        for (DamageCause cause : List.of(DamageCause.FALL, DamageCause.LAVA)) {
            LivingEntity guardian = spawn(EntityType.GUARDIAN);
            hit(guardian, 1);
            guardian.setLastDamageCause(new EntityDamageEvent(guardian, cause, 29));
            call(new EntityDeathEvent(guardian));
            assertTrue(awarded(player, "deep_fried") == (cause == DamageCause.LAVA), cause.name());
        }
    }

    @Test
    void groupProjectForFourPlayersNearTheBoss() {
        // Bea and Cy stand 5 blocks from the boss, which spawns at Alex's spot. Three players at
        // the wither's death do not award. Dee, about 7.07 blocks away, makes four at the dragon's
        // death, and all four are awarded.
        Player bea = server.addPlayer("Bea", new Location(world, 5, 64, 0));
        Player cy = server.addPlayer("Cy", new Location(world, 0, 64, 5));
        call(new EntityDeathEvent(spawn(EntityType.WITHER)));
        assertFalse(awarded(player, "group_project"));
        Player dee = server.addPlayer("Dee", new Location(world, -5, 64, -5));
        call(new EntityDeathEvent(spawn(EntityType.ENDER_DRAGON)));
        for (Player nearby : List.of(player, bea, cy, dee)) {
            assertTrue(awarded(nearby, "group_project"), nearby.getName());
        }
    }

    @Test
    void skillIssueWhenASilverfishKillsThePlayer() {
        // The last damage cause names the silverfish as the damager, and it is set before the
        // death event fires.
        player.setLastDamageCause(new EntityDamageByEntityEvent(
                spawn(EntityType.SILVERFISH), player, DamageCause.ENTITY_ATTACK, 1));
        call(new PlayerDeathEvent(player));
        assertTrue(awarded(player, "skill_issue"));
    }

    @Test
    void speedrunnersNightmareWhenAFallKillsThePlayerInTheEnd() {
        // The player is moved into a THE_END world first, so the FALL death happens there.
        player.teleport(new Location(new World("world_the_end", World.Environment.THE_END), 0, 64, 0));
        player.setLastDamageCause(new EntityDamageEvent(player, DamageCause.FALL, 30));
        call(new PlayerDeathEvent(player));
        assertTrue(awarded(player, "speedrunners_nightmare"));
    }
}
