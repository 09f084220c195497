// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	// The jar's own plugin.yml; the data folder is <name> beside the jar
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(loader.findResource("plugin.yml").openStream()));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.values.get("main")).newInstance();
		plugin.description = description;
		plugin.configFile = Files.createDirectories(file.toPath().resolveSibling(description.getName())).resolve("config.yml");
		plugins.put(description.getName(), plugin);
		return plugin;
	}

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }

	/**
	 * Unlike Bukkit, there is no check that the plugin is already enabled, so a second call runs
	 * onEnable again.
	 */
	public void enablePlugin(JavaPlugin plugin) {
		plugin.enabled = true;
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		if(plugin.enabled) {
			plugin.enabled = false;
			plugin.onDisable();
		}
	}

	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners.keySet()) {
			for(Method method : listener.getClass().getMethods()) {
				// Handlers of disabled plugins are skipped here, while Bukkit unregisters them
				// when the plugin is disabled.
				if(listeners.get(listener).enabled && method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for(JavaPlugin plugin : plugins.values()) {
			Command command = plugin.getCommand(words[0]);
			if(plugin.enabled && command != null) {
				if(!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage("/" + words[0]);
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}
}
