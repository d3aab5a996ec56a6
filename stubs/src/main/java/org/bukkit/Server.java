// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.advancement.Advancement;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: loads the plug-in that plugin.yml names, keeps its players,
 * dispatches its commands and passes time with {@link #tick(int)}.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final UnsafeValues unsafe = new UnsafeValues();
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("Server", true);
    private JavaPlugin plugin;

    public Server() {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Bukkit.setServer(this);
    }

    /** Creates the main class that plugin.yml on the classpath names, and enables it. */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(
                Thread.currentThread().getContextClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        @SuppressWarnings("unchecked")
        Map<String, Object> commands = (Map<String, Object>) yml.getOrDefault("commands", Map.of());
        plugin.init((String) yml.get("name"), this, commands.keySet());
        plugin.onEnable();
        return plugin;
    }

    public void shutdown() {
        plugin.onDisable();
    }

    /** Passes time: each tick runs the tasks that fall due and the players' "minecraft:tick" criteria. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick(1);
            players.values().forEach(unsafe::tick);
        }
    }

    /** Joins a player who is not op. */
    public Player addPlayer(String name, Location location) {
        Player player = new Player(name, location);
        players.put(player.getUniqueId(), player);
        return player;
    }

    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** Runs a command line, without its slash, as the sender typed it. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        // Calls the executor directly. Unlike Bukkit, there is no plugin.yml permission check and
        // no usage message when it returns false.
        return command != null && command.getExecutor().onCommand(
                sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public UnsafeValues getUnsafe() {
        return unsafe;
    }

    public Advancement getAdvancement(NamespacedKey key) {
        return unsafe.advancements.get(key);
    }
}
