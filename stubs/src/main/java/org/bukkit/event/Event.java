// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.event;

/** Something that happens on the server, handed to the listeners that take its type. */
public abstract class Event {}
