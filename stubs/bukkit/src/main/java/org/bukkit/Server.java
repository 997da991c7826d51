// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<Long> dueTicks = new ArrayList<>();
    private long currentTick;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void schedule(Runnable task, long delay) {
        tasks.add(task);
        dueTicks.add(currentTick + delay);
    }

    // Advances the server one tick and runs the tasks that are due.
    public void tick() {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++) {
            if (dueTicks.get(i) <= currentTick) {
                dueTicks.remove(i);
                tasks.remove(i--).run();
            }
        }
    }
}
