// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

/** A key such as minecraft:beacon; equal when both parts are. */
public record NamespacedKey(String namespace, String key) {

    public NamespacedKey(JavaPlugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }

    /**
     * Colonless text throws; Bukkit defaults to minecraft.
     */
    public static NamespacedKey fromString(String text) {
        String[] parts = text.split(":", 2);
        return new NamespacedKey(parts[0], parts[1]);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
