// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.plugin.java;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/** A plug-in, created and enabled by the server from plugin.yml. */
public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;
    private Server server;
    private Logger logger;

    /** Called by the server once, before {@link #onEnable()}, with what plugin.yml declares. */
    public final void init(String name, Server server, Collection<String> commandNames) {
        this.name = name;
        this.server = server;
        this.logger = Logger.getLogger(name);
        for (String commandName : commandNames) {
            commands.put(commandName, new PluginCommand());
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The command that plugin.yml declares under this name, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
