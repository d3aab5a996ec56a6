// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event.block;

/** What a player's click did. */
public enum Action { LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK }
