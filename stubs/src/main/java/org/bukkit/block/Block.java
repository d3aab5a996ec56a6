// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/** A block of a world: AIR in PLAINS until set. */
public class Block {

    private final Location location;
    private Material type = Material.AIR;
    private Biome biome = Biome.PLAINS;

    public Block(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Biome getBiome() {
        return biome;
    }

    public void setBiome(Biome biome) {
        this.biome = biome;
    }
}
