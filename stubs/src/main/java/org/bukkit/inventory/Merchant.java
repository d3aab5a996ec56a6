// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.inventory;

/** Whoever a player trades with. */
public interface Merchant {}
