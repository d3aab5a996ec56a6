// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** A player placed a block. */
public class BlockPlaceEvent extends PlayerEvent {

    private final Block block;

    public BlockPlaceEvent(Block block, Player player) {
        super(player);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
