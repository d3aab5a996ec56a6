/*
 * Gives every test a new server with the plug-in from plugin.yml, an overworld and one non-op
 * player. It also offers helpers that fire an event through the plugin manager and that check
 * whether a player has finished one of the plug-in's advancements by id.
 */
package com.norvivex.moreachievements;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the plug-in loaded from plugin.yml, an
 * overworld and one player who is not op.
 */
public abstract class ServerTest {

    protected Server server;
    protected JavaPlugin plugin;
    protected World world;
    protected Player player;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // A new Server replaces the static one Bukkit returns, so no registry or player state
        // carries over between tests.
        server = new Server();
        plugin = server.loadPlugin();
        world = new World("world", World.Environment.NORMAL);
        player = server.addPlayer("Alex", new Location(world, 0, 64, 0));
    }

    protected void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    protected boolean awarded(Player who, String id) {
        return who.getAdvancementProgress(Bukkit.getAdvancement(new NamespacedKey(plugin, id))).isDone();
    }
}
