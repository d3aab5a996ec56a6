// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** A player went through a portal, a move that listeners of moves see too. */
public class PlayerPortalEvent extends PlayerMoveEvent {

    public PlayerPortalEvent(Player player, Location from, Location to) {
        super(player, from, to);
    }
}
