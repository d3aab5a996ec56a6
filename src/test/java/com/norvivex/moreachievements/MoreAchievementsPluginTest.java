package com.norvivex.moreachievements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.Advancement;
import org.junit.jupiter.api.Test;

class MoreAchievementsPluginTest extends ServerTest {

    @Test
    void enableRegistersTheRootAndTwentyFiveChildren() {
        assertEquals(26, Achievements.ALL.size());
        NamespacedKey root = new NamespacedKey(plugin, Achievements.ROOT);
        assertNull(Bukkit.getAdvancement(root).getParent());
        for (Achievement achievement : Achievements.ALL.subList(1, 26)) {
            Advancement advancement = Bukkit.getAdvancement(new NamespacedKey(plugin, achievement.id()));
            assertEquals(root, advancement.getParent().getKey(), achievement.id());
        }
    }
}
