// Stand-in for the Paper server's part, written for this project: the README's start runs it.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/**
 * Plays the server's part once: loads the plug-in from plugin.yml, lets two
 * players earn a few advancements, runs the command three ways and shuts down.
 */
public final class ExampleServer {

    private ExampleServer() {}

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        server.loadPlugin();
        PluginManager events = server.getPluginManager();
        World world = new World("world", World.Environment.NORMAL);
        Player alex = server.addPlayer("Alex", new Location(world, 0, 64, 0));
        Player steve = server.addPlayer("Steve", new Location(world, 5, 64, 5));

        // Alex climbs to the build limit.
        Location top = new Location(world, 0, 320, 0);
        events.callEvent(new PlayerMoveEvent(alex, alex.getLocation(), top));
        alex.teleport(top);

        // Steve is struck by lightning and lives, then plays every disc on a jukebox.
        events.callEvent(new EntityDamageEvent(steve, EntityDamageEvent.DamageCause.LIGHTNING, 5.0));
        steve.setHealth(15.0);
        Block jukebox = world.getBlockAt(6, 64, 5);
        jukebox.setType(Material.JUKEBOX);
        for (Material disc : Material.values()) {
            if (disc.name().startsWith("MUSIC_DISC_")) {
                events.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, jukebox, new ItemStack(disc)));
            }
        }
        server.tick(40);

        server.dispatchCommand(server.getConsoleSender(), "moreachievements reload");
        server.dispatchCommand(steve, "moreachievements reload");
        server.dispatchCommand(alex, "moreachievements");
        server.shutdown();
    }
}
