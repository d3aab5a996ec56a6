// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.potion;

/** The potion effects that the plug-in names. */
public enum PotionEffectType { WATER_BREATHING }
