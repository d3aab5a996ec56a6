// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/** A living entity died. */
public class EntityDeathEvent extends EntityEvent {

    public EntityDeathEvent(LivingEntity entity) {
        super(entity);
    }

    @Override
    public LivingEntity getEntity() {
        return (LivingEntity) super.getEntity();
    }
}
