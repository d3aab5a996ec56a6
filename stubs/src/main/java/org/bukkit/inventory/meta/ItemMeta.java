// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.inventory.meta;

import java.util.Set;

import org.bukkit.enchantments.Enchantment;

/** A copy of an item's enchantments. */
public class ItemMeta {

    private final Set<Enchantment> enchantments;

    public ItemMeta(Set<Enchantment> enchantments) {
        this.enchantments = Set.copyOf(enchantments);
    }

    public boolean hasEnchant(Enchantment enchantment) {
        return enchantments.contains(enchantment);
    }
}
