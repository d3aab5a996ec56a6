// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click that takes the result (slot 3) of a smithing table. */
public class SmithItemEvent extends InventoryClickEvent {

    public SmithItemEvent(Entity whoClicked, ItemStack currentItem) {
        // A plain Inventory, not a SmithingInventory as in Bukkit.
        super(whoClicked, new Inventory(), 3, currentItem);
    }
}
