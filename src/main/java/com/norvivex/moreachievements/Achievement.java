package com.norvivex.moreachievements;

import org.bukkit.Material;

/**
 * A single custom advancement definition.
 *
 * The frame maps to one of the three styles in Minecraft's advancement UI:
 * TASK, GOAL and CHALLENGE.
 */
public record Achievement(
        String id,
        String title,
        String description,
        Material icon,
        Frame frame,
        String parentId,
        boolean hidden
) {
    public enum Frame { TASK, GOAL, CHALLENGE }

    /**
     * Shorthand for the common case: hidden is false, so the advancement shows in the tab before
     * it is earned.
     */
    public Achievement(String id, String title, String description,
                       Material icon, Frame frame, String parentId) {
        this(id, title, description, icon, frame, parentId, false);
    }
}
