// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

/** Typed values kept by key, such as a player's stored progress. */
public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        return type.getComplexType().cast(values.get(key));
    }

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        values.put(key, type.getComplexType().cast(value));
    }
}
