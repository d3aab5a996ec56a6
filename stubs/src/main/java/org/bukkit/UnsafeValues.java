// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.bukkit.advancement.Advancement;

/** The server's advancement registry, loaded from advancement JSON. */
public class UnsafeValues {

    final Map<NamespacedKey, Advancement> advancements = new HashMap<>();

    public Advancement loadAdvancement(NamespacedKey key, String json) {
        if (advancements.containsKey(key)) {
            throw new IllegalArgumentException("Advancement " + key + " is already loaded");
        }
        JsonObject root = new Gson().fromJson(json, JsonObject.class);
        JsonObject display = root.getAsJsonObject("display");
        Advancement parent = root.has("parent")
                ? advancements.get(NamespacedKey.fromString(root.get("parent").getAsString())) : null;
        Advancement advancement = new Advancement(key, parent, root.getAsJsonObject("criteria").keySet(),
                display.getAsJsonObject("title").get("text").getAsString(),
                display.get("announce_to_chat").getAsBoolean());
        advancements.put(key, advancement);
        return advancement;
    }

    public boolean removeAdvancement(NamespacedKey key) {
        return advancements.remove(key) != null;
    }
}
