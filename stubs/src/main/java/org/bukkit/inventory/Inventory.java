// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** A list of items. */
public class Inventory {

    private final List<ItemStack> contents = new ArrayList<>();

    public ItemStack[] getContents() {
        return contents.toArray(new ItemStack[0]);
    }

    /**
     * No size limit and no leftovers map returned, unlike Bukkit.
     */
    public void addItem(ItemStack... items) {
        contents.addAll(List.of(items));
    }
}
