// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.advancement;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

/** The criteria of one advancement that one player has been awarded. */
public class AdvancementProgress {

    private final Player player;
    private final Advancement advancement;
    private final Set<String> awarded = new HashSet<>();

    public AdvancementProgress(Player player, Advancement advancement) {
        this.player = player;
        this.advancement = advancement;
    }

    /** Awards a criterion; false when it is unknown or was already awarded. */
    public boolean awardCriteria(String criterion) {
        if (!advancement.criteria.contains(criterion) || !awarded.add(criterion)) {
            return false;
        }
        if (isDone() && advancement.announceToChat) {
            // Prints to standard output, where the server announces in chat.
            System.out.println(player.getName() + " has made the advancement [" + advancement.title + "]");
        }
        return true;
    }

    public boolean isDone() {
        return awarded.containsAll(advancement.criteria);
    }
}
