/*
 * Wires the plugin together at enable: builds and loads the advancements, hands one
 * AchievementService and one CopperTracker to the listeners and a once-a-second scan task, and
 * routes the moreachievements command to itself. On disable, and on the reload subcommand, it
 * removes the registered advancements through the same loader.
 */
package com.norvivex.moreachievements;

import com.norvivex.moreachievements.listener.CombatListener;
import com.norvivex.moreachievements.listener.InteractionListener;
import com.norvivex.moreachievements.listener.MovementListener;
import com.norvivex.moreachievements.listener.PeriodicScanTask;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin bootstrap. Registers all custom advancements with Bukkit's
 * in-memory advancement registry at enable and cleans them up on disable.
 *
 * Advancement JSON is built programmatically (see AdvancementLoader), so
 * no external advancement files or datapacks are required.
 */
public final class MoreAchievementsPlugin extends JavaPlugin implements CommandExecutor {

    private AdvancementLoader advancementLoader;

    @Override
    public void onEnable() {
        // The loader must load before the service and listeners exist, since awards look
        // advancements up by the keys it registers.
        advancementLoader = new AdvancementLoader(this);
        advancementLoader.loadAll();

        AchievementService achievements = new AchievementService(this, advancementLoader);
        // A single tracker is shared by the interaction listener and the scan task, so both see
        // the same placements.
        CopperTracker copperTracker = new CopperTracker();

        getServer().getPluginManager().registerEvents(new MovementListener(this, achievements), this);
        getServer().getPluginManager().registerEvents(new CombatListener(this, achievements), this);
        getServer().getPluginManager().registerEvents(new InteractionListener(achievements, copperTracker), this);

        // Periodic scans run every second (20 ticks).
        getServer().getScheduler().runTaskTimer(this,
                new PeriodicScanTask(achievements, copperTracker), 20L, 20L);

        getCommand("moreachievements").setExecutor(this);
        getLogger().info("More Achievements enabled - 25 new advancements are live.");
    }

    @Override
    public void onDisable() {
        // Null when onEnable never got far enough to create the loader.
        if (advancementLoader != null) {
            advancementLoader.unloadAll();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a single, case-insensitive "reload" argument acts; anything else prints usage, and
        // returning true on every path stops Bukkit from also sending its own usage message.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("moreachievements.admin")) {
                sender.sendMessage(Component.text("You don't have permission to do that.", NamedTextColor.RED));
                return true;
            }
            // Unloading first clears the loader's registered list, so the following load rebuilds
            // it rather than adding duplicates.
            advancementLoader.unloadAll();
            advancementLoader.loadAll();
            sender.sendMessage(Component.text("More Achievements reloaded.", NamedTextColor.GREEN));
            return true;
        }
        sender.sendMessage(Component.text("Usage: /moreachievements reload", NamedTextColor.GRAY));
        return true;
    }
}
