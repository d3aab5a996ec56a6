// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.entity;

import org.bukkit.Location;

/** An entity with health. */
public class LivingEntity extends Entity {

    private double health = 20.0;
    private double maxHealth = 20.0;

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public double getHealth() {
        return health;
    }

    /**
     * No range check; Bukkit throws outside zero to max health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
    }
}
