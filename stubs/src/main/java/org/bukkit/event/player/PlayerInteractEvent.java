// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/** A player clicked, maybe on a block, maybe holding an item. */
public class PlayerInteractEvent extends PlayerEvent {

    private final Action action;
    private final Block clickedBlock;
    private final ItemStack item;

    public PlayerInteractEvent(Player player, Action action, Block clickedBlock, ItemStack item) {
        super(player);
        this.action = action;
        this.clickedBlock = clickedBlock;
        this.item = item;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }

    public ItemStack getItem() {
        return item;
    }
}
