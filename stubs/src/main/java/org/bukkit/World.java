// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.generator.structure.GeneratedStructure;
import org.bukkit.generator.structure.Structure;
import org.bukkit.util.BoundingBox;

/** A world: its blocks, its entities and the structures generated in its chunks. */
public class World {

    /** The dimension a world is. */
    public enum Environment { NORMAL, NETHER, THE_END }

    private final String name;
    private final Environment environment;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<List<Integer>, List<GeneratedStructure>> structures = new HashMap<>();

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public int getMinHeight() {
        // A fixed floor by environment, unlike Bukkit, which returns the world's configured
        // minimum height.
        return environment == Environment.NORMAL ? -64 : 0;
    }

    public Block getBlockAt(int x, int y, int z) {
        // Caches one Block per position, so a set type and biome persist, unlike Bukkit, which
        // hands out a new Block object on each call.
        return blocks.computeIfAbsent(List.of(x, y, z), p -> new Block(new Location(this, x, y, z)));
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Collection<GeneratedStructure> getStructures(int chunkX, int chunkZ) {
        return structures.getOrDefault(List.of(chunkX, chunkZ), List.of());
    }

    public void addStructure(Structure structure, BoundingBox box) {
        GeneratedStructure generated = new GeneratedStructure(structure, box);
        for (int chunkX = (int) Math.floor(box.getMinX()) >> 4; chunkX <= (int) Math.floor(box.getMaxX()) >> 4; chunkX++) {
            for (int chunkZ = (int) Math.floor(box.getMinZ()) >> 4; chunkZ <= (int) Math.floor(box.getMaxZ()) >> 4; chunkZ++) {
                structures.computeIfAbsent(List.of(chunkX, chunkZ), c -> new ArrayList<>()).add(generated);
            }
        }
    }
}
