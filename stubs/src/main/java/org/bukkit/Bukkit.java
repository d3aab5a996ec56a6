// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit;

import java.util.Collection;

import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;

/** Static access to the running server. */
public final class Bukkit {

    private static Server server;

    private Bukkit() {}

    /**
     * Overwrites freely; Bukkit's throws once set.
     */
    static void setServer(Server current) {
        server = current;
    }

    public static Server getServer() {
        return server;
    }

    public static UnsafeValues getUnsafe() {
        return server.getUnsafe();
    }

    public static Advancement getAdvancement(NamespacedKey key) {
        return server.getAdvancement(key);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
