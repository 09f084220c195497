// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public PluginDescriptionFile description;
	public Path configFile;
	public boolean enabled;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {}
	public void onDisable() {}
	public PluginDescriptionFile getDescription() { return description; }
	/**
	 * Null until reloadConfig or saveDefaultConfig runs, while Bukkit loads the config on the
	 * first call.
	 */
	public FileConfiguration getConfig() { return config; }

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.values.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}

	public void reloadConfig() {
		try(Reader in = Files.newBufferedReader(configFile)) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try(Writer out = Files.newBufferedWriter(configFile)) {
			new Yaml().dump(getConfig().values, out);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Also loads the config, and writes the bundled file as a YAML dump instead of copying it as
	 * Bukkit does.
	 */
	public void saveDefaultConfig() {
		if(Files.exists(configFile)) {
			reloadConfig();
		} else {
			config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			saveConfig();
		}
	}
}
