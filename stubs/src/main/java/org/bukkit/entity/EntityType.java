// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.entity;

/** The entity types that the plug-in and the tests name. */
public enum EntityType {
    PLAYER, VILLAGER, ZOMBIE, IRON_GOLEM, GUARDIAN, ELDER_GUARDIAN, ENDER_DRAGON, WITHER, SILVERFISH, BEE,
    WOLF, CAT, PARROT, HORSE, DONKEY, LLAMA
}
