// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.inventory;

import org.bukkit.Material;

/** A player's items, with the main hand and the helmet. */
public class PlayerInventory extends Inventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR);
    private ItemStack helmet;

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        this.itemInMainHand = item;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }
}
