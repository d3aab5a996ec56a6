// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.enchantments;

/** The enchantments that the plug-in names. */
public enum Enchantment { RESPIRATION }
