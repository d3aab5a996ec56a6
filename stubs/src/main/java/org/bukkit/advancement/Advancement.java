// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.advancement;

import java.util.Set;

import org.bukkit.NamespacedKey;

/** A loaded advancement: its key, parent, criteria and display title. */
public class Advancement {

    private final NamespacedKey key;
    private final Advancement parent;
    final Set<String> criteria;
    final String title;
    final boolean announceToChat;

    public Advancement(NamespacedKey key, Advancement parent, Set<String> criteria, String title, boolean announceToChat) {
        this.key = key;
        this.parent = parent;
        this.criteria = Set.copyOf(criteria);
        this.title = title;
        this.announceToChat = announceToChat;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public Advancement getParent() {
        return parent;
    }
}
