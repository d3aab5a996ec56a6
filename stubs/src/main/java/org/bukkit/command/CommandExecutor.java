// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.command;

/** Runs a command. */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
