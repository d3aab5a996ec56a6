// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of an open inventory. */
public class InventoryClickEvent extends Event {

    private final Entity whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private final ItemStack currentItem;

    public InventoryClickEvent(Entity whoClicked, Inventory inventory, int rawSlot, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
        this.currentItem = currentItem;
    }

    public Entity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
