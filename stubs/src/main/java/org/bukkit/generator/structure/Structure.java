// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.generator.structure;

import org.bukkit.NamespacedKey;

/** A kind of structure, such as minecraft:village_plains. */
public class Structure {

    private final NamespacedKey key;

    public Structure(NamespacedKey key) {
        this.key = key;
    }

    public NamespacedKey getKey() {
        return key;
    }
}
