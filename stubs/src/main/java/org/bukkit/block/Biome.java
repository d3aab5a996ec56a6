// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.block;

/** The biomes that the tests name. */
public enum Biome { PLAINS, DEEP_DARK }
