package com.norvivex.moreachievements.listener;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvivex.moreachievements.ServerTest;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class CombatListenerTest extends ServerTest {

    private LivingEntity spawn(EntityType type) {
        return new LivingEntity(type, player.getLocation());
    }

    private void hit(Entity victim, double damage) {
        call(new EntityDamageByEntityEvent(player, victim, DamageCause.ENTITY_ATTACK, damage));
    }

    @Test
    void glassCannonAfter500DamageAtHalfAHeart() {
        LivingEntity zombie = spawn(EntityType.ZOMBIE);
        player.setHealth(1.5);
        hit(zombie, 500);
        assertFalse(awarded(player, "glass_cannon"));
        player.setHealth(1.0);
        hit(zombie, 499);
        assertFalse(awarded(player, "glass_cannon"));
        hit(zombie, 1);
        assertTrue(awarded(player, "glass_cannon"));
    }
}
