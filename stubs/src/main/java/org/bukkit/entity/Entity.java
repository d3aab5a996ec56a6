// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

/** An entity, kept in the entity list of the world it stands in. */
public class Entity extends CommandSender {

    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private Location location;
    private Entity vehicle;
    private EntityDamageEvent lastDamageCause;

    public Entity(EntityType type, Location location) {
        super(type.name(), false);
        this.type = type;
        this.location = location;
        location.getWorld().getEntities().add(this);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always returns true, unlike Bukkit, where a teleport can fail and return false.
     */
    public boolean teleport(Location to) {
        getWorld().getEntities().remove(this);
        location = to;
        getWorld().getEntities().add(this);
        return true;
    }

    /** The other entities of this world within the box of the given half-sizes around this one. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getEntities().stream()
                .filter(e -> e != this
                        && Math.abs(e.location.getX() - location.getX()) <= x
                        && Math.abs(e.location.getY() - location.getY()) <= y
                        && Math.abs(e.location.getZ() - location.getZ()) <= z)
                .toList();
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean addPassenger(Entity passenger) {
        passenger.vehicle = this;
        return true;
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        this.lastDamageCause = event;
    }
}
