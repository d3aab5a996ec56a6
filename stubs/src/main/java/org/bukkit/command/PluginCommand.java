// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.command;

/** A command that plugin.yml declares, run by the executor that the plug-in sets. */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
