// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event;

/** A class whose {@link EventHandler} methods receive events. */
public interface Listener {}
