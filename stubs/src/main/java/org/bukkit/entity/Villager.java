// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Merchant;

/** A villager, who trades by profession. */
public class Villager extends LivingEntity implements Merchant {

    /** A villager's job. */
    public enum Profession {
        NONE, ARMORER, BUTCHER, CARTOGRAPHER, CLERIC, FARMER, FISHERMAN, FLETCHER, LEATHERWORKER,
        LIBRARIAN, MASON, NITWIT, SHEPHERD, TOOLSMITH, WEAPONSMITH
    }

    private Profession profession = Profession.NONE;

    public Villager(Location location) {
        super(EntityType.VILLAGER, location);
    }

    public Profession getProfession() {
        return profession;
    }

    public void setProfession(Profession profession) {
        this.profession = profession;
    }
}
