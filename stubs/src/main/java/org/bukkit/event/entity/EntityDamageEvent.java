// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** An entity took damage. */
public class EntityDamageEvent extends EntityEvent {

    /** What did the damage. */
    public enum DamageCause { ENTITY_ATTACK, FALL, LAVA, LIGHTNING }

    private final DamageCause cause;
    private final double finalDamage;

    public EntityDamageEvent(Entity entity, DamageCause cause, double finalDamage) {
        super(entity);
        this.cause = cause;
        this.finalDamage = finalDamage;
    }

    public DamageCause getCause() {
        return cause;
    }

    public double getFinalDamage() {
        return finalDamage;
    }
}
