// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** An entity took damage from another. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {

    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, DamageCause cause, double finalDamage) {
        super(entity, cause, finalDamage);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
