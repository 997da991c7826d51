// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    // The registered listeners in their order, each with the plugin that registered it.
    public final List<Listener> listeners = new ArrayList<>();
    private final List<JavaPlugin> owners = new ArrayList<>();

    /**
     * Handlers run in registration order here; Bukkit orders them by priority.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
        owners.add(plugin);
    }

    public void callEvent(Event event) {
        for (int i = 0; i < listeners.size(); i++) {
            if (!owners.get(i).isEnabled()) continue;
            for (Method method : listeners.get(i).getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler == null || method.getParameterCount() != 1 || !method.getParameterTypes()[0].isInstance(event)
                        || handler.ignoreCancelled() && event.isCancelled()) continue;
                // A failing handler ends the whole call here; Bukkit logs the error and goes on to
                // the next handler.
                try {
                    method.invoke(listeners.get(i), event);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex.getCause());
                }
            }
        }
    }

    // Disables the plugin, then drops its listeners.
    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
        for (int i = owners.size() - 1; i >= 0; i--) {
            if (owners.get(i) == plugin) {
                owners.remove(i);
                listeners.remove(i);
            }
        }
    }
}
