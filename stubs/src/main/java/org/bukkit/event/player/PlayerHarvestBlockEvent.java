// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.player;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A player harvested a block, such as honey from a beehive. */
public class PlayerHarvestBlockEvent extends PlayerEvent {

    private final List<ItemStack> itemsHarvested;

    public PlayerHarvestBlockEvent(Player player, List<ItemStack> itemsHarvested) {
        super(player);
        this.itemsHarvested = itemsHarvested;
    }

    public List<ItemStack> getItemsHarvested() {
        return itemsHarvested;
    }
}
