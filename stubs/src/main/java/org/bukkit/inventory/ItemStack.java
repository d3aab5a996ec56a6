// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.inventory;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/** An item of one type, with its enchantments. */
public class ItemStack {

    private final Material type;
    private final Set<Enchantment> enchantments = new HashSet<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * Level is ignored here; Bukkit stores it.
     */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.add(enchantment);
    }

    public ItemMeta getItemMeta() {
        return new ItemMeta(enchantments);
    }
}
