/*
 * Checks the plug-in's lifecycle and its one command on the test server that ServerTest builds
 * fresh for each test. Enabling must register the advancement tree and shutdown must remove it.
 * The reload subcommand must replace the tree when the console runs it and leave it alone when the
 * non-op player does. AchievementService must report awards per player. Every lookup goes through
 * Bukkit.getAdvancement with the plug-in's namespace and an id, so each test sees only what
 * onEnable or the command left in the registry.
 */
package com.norvivex.moreachievements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.Advancement;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class MoreAchievementsPluginTest extends ServerTest {

    @Test
    void enableRegistersARootThatUnlocksOnItsOwnAndTwentyFiveChildren() {
        // The loop below skips index 0 and checks indices 1 through 25, so the root is expected
        // first in ALL.
        assertEquals(26, Achievements.ALL.size());
        NamespacedKey root = new NamespacedKey(plugin, Achievements.ROOT);
        assertNull(Bukkit.getAdvancement(root).getParent());
        // One tick runs the server's tick-triggered awards. After it the root must be done and
        // every child must still be unearned.
        server.tick(1);
        assertTrue(awarded(player, Achievements.ROOT));
        for (Achievement achievement : Achievements.ALL.subList(1, 26)) {
            Advancement advancement = Bukkit.getAdvancement(new NamespacedKey(plugin, achievement.id()));
            assertEquals(root, advancement.getParent().getKey(), achievement.id());
            assertFalse(awarded(player, achievement.id()), achievement.id());
        }
    }

    @Test
    void shutdownRemovesEveryAdvancement() {
        // shutdown calls onDisable, which must unregister all entries, the root included.
        server.shutdown();
        for (Achievement achievement : Achievements.ALL) {
            assertNull(Bukkit.getAdvancement(new NamespacedKey(plugin, achievement.id())), achievement.id());
        }
    }

    @Test
    void reloadFromTheConsoleLoadsTheAdvancementsAgain() {
        NamespacedKey key = new NamespacedKey(plugin, "shocking");
        Advancement before = Bukkit.getAdvancement(key);
        CommandSender console = server.getConsoleSender();
        // Run as the console, the reload succeeds, unlike the same line from the non-op player in
        // the next test.
        server.dispatchCommand(console, "moreachievements reload");
        assertEquals(List.of(Component.text("More Achievements reloaded.", NamedTextColor.GREEN)), console.getMessages());
        assertNotNull(Bukkit.getAdvancement(key));
        // assertNotSame shows that the key now resolves to a newly loaded Advancement and not the
        // one registered before the command.
        assertNotSame(before, Bukkit.getAdvancement(key));
    }

    @Test
    void reloadIsRefusedWithoutPermissionAndOtherArgumentsGetTheUsage() {
        NamespacedKey key = new NamespacedKey(plugin, "shocking");
        Advancement before = Bukkit.getAdvancement(key);
        // The player is refused first. The bare command has no subcommand and so prints the usage
        // line.
        server.dispatchCommand(player, "moreachievements reload");
        server.dispatchCommand(player, "moreachievements");
        assertEquals(List.of(
                Component.text("You don't have permission to do that.", NamedTextColor.RED),
                Component.text("Usage: /moreachievements reload", NamedTextColor.GRAY)), player.getMessages());
        // assertSame shows that neither call unloaded or replaced the registered advancement.
        assertSame(before, Bukkit.getAdvancement(key));
    }

    @Test
    void hasAwardedOnlyOnceDoneForThatPlayer() {
        // A separate service is built here. An award shows up only for the player who got it, and
        // an unknown id reads as false instead of failing.
        AchievementService achievements = new AchievementService(plugin, new AdvancementLoader(plugin));
        assertFalse(achievements.hasAwarded(player, "diplomat"));
        achievements.award(player, "diplomat");
        assertTrue(achievements.hasAwarded(player, "diplomat"));
        // Bea joins after the award and has no progress, so the same id reads false for her.
        assertFalse(achievements.hasAwarded(server.addPlayer("Bea", new Location(world, 0, 64, 0)), "diplomat"));
        assertFalse(achievements.hasAwarded(player, "unknown"));
    }
}
