// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

/** An animal was tamed. */
public class EntityTameEvent extends EntityEvent {

    private final Entity owner;

    public EntityTameEvent(LivingEntity entity, Entity owner) {
        super(entity);
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }
}
