// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks when their tick comes, a repeating one again every period. */
public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + delay, period));
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(new Task(task, currentTick + delay, 0));
    }

    /** Advances the given number of ticks, running each task that falls due. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : List.copyOf(tasks)) {
                // A delay of 0 never runs here; Bukkit runs it on the next tick.
                if (task.due == currentTick) {
                    task.runnable.run();
                    if (task.period > 0) {
                        task.due += task.period;
                    } else {
                        tasks.remove(task);
                    }
                }
            }
        }
    }

    /** A queued task. */
    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long due;

        private Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}
