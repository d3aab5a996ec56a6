// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.command;

/** A command, handed to its executor. */
public class Command {}
