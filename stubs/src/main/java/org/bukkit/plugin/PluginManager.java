package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's PluginManager: registered listeners, and events handed to them.
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new Object[] { listener, method });
	}

	// Calls each handler whose parameter type the event is an instance of
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					// Bukkit logs and goes on; here one failing handler stops the rest.
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
