/* Stand-in for the Minecraft server (Bukkit 1.8.8 API): only what StaffTools calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public final class SimplePluginManager implements PluginManager {
    private final List<RegisteredListener> listeners = new ArrayList<>();

    private static final class RegisteredListener {
        final Listener listener;
        final Method method;
        final Plugin plugin;

        RegisteredListener(Listener listener, Method method, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned; the server also registers non-public handlers declared
        // on the listener's class.
        for (Method method : listener.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && params.length == 1
                    && Event.class.isAssignableFrom(params[0])) {
                listeners.add(new RegisteredListener(listener, method, plugin));
            }
        }
    }

    /** Every handler whose parameter accepts the event is called; a handler's exception is logged, as a server does. */
    @Override
    public void callEvent(Event event) {
        // Runs in registration order; the server orders handlers by priority and may skip
        // cancelled events.
        for (RegisteredListener registered : new ArrayList<>(listeners)) {
            if (!registered.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                registered.method.invoke(registered.listener, event);
            } catch (InvocationTargetException e) {
                Bukkit.getConsoleSender().sendMessage("Could not pass event " + event.getEventName() + " to "
                        + registered.plugin.getName() + ": " + e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
