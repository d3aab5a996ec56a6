// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.bukkit.advancement.Advancement;
import org.bukkit.entity.Player;

/** The server's advancement registry, loaded from advancement JSON. */
public class UnsafeValues {

    final Map<NamespacedKey, Advancement> advancements = new HashMap<>();

    /** The criteria whose trigger is "minecraft:tick", which the server awards every tick, by advancement. */
    private final Map<NamespacedKey, Set<String>> tickCriteria = new HashMap<>();

    public Advancement loadAdvancement(NamespacedKey key, String json) {
        if (advancements.containsKey(key)) {
            throw new IllegalArgumentException("Advancement " + key + " is already loaded");
        }
        JsonObject root = new Gson().fromJson(json, JsonObject.class);
        // Requires a display with a title text; Minecraft allows advancements without display.
        JsonObject display = root.getAsJsonObject("display");
        Advancement parent = root.has("parent")
                ? advancements.get(NamespacedKey.fromString(root.get("parent").getAsString())) : null;
        JsonObject criteria = root.getAsJsonObject("criteria");
        Advancement advancement = new Advancement(key, parent, criteria.keySet(),
                display.getAsJsonObject("title").get("text").getAsString(),
                display.get("announce_to_chat").getAsBoolean());
        advancements.put(key, advancement);
        tickCriteria.put(key, criteria.keySet().stream().filter(name -> "minecraft:tick".equals(
                criteria.getAsJsonObject(name).get("trigger").getAsString())).collect(Collectors.toSet()));
        return advancement;
    }

    public boolean removeAdvancement(NamespacedKey key) {
        tickCriteria.remove(key);
        return advancements.remove(key) != null;
    }

    /** Awards the player every criterion that triggers on a tick. */
    void tick(Player player) {
        tickCriteria.forEach((key, names) -> names.forEach(player.getAdvancementProgress(advancements.get(key))::awardCriteria));
    }
}
