/*
 * Boots the plugin: on enable it writes the default config if absent, binds the motd command to
 * MotdCommand, registers MotdJoinListener for joins, checks plugin.yml's authors and name, and
 * only then publishes itself through the static get() accessor that the command and listener use
 * to read config. On disable it saves the config.
 */
package net.pelrarex.simplemotd;

import net.pelrarex.simplemotd.commands.MotdCommand;
import net.pelrarex.simplemotd.listeners.MotdJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	
	/**
	 * Set as the last step of onEnable, so get() returns null until enabling has finished.
	 */
	private static Core main;
	public static Core get() { return main; }
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		registerCommands();
		registerListeners();
		verifyPluginDescription();
		main = this;
	}
	
	@Override
	public void onDisable() {
		saveConfig();
	}
	
	// Disables the plugin (telling online admins) when plugin.yml's author or name was changed
	public void verifyPluginDescription() {
		PluginDescriptionFile pdf = Bukkit.getPluginManager().getPlugin("SimpleMOTD").getDescription();
		// Authors are matched on the list's string form, so any author entry containing this text
		// passes; otherwise the plugin is disabled and the name check below also runs.
		if(pdf.getAuthors().toString().contains("exampleauthor")) {
			
		} else {
			// Only online holders of simplemotd.admin are told; the plugin is disabled either way.
			for(Player player : Bukkit.getOnlinePlayers()) {
				if(player.hasPermission("simplemotd.admin")) {
					player.sendMessage("§4[SimpleMOTD]§c Invalid§e plugin.yml§c! Plugin will be disabled!");
				}
			}
			Bukkit.getPluginManager().disablePlugin(this);
			
			if(pdf.getName().contains("SimpleMOTD")) {
				
			} else {
				for(Player player : Bukkit.getOnlinePlayers()) {
					if(player.hasPermission("simplemotd.admin")) {
						player.sendMessage("§4[SimpleMOTD]§c Invalid§e plugin.yml§c! Plugin will be disabled!");
						player.sendMessage("§dCaused by: §cInvalid plugin name! Do not change it in plugin.yml!");
					}
				}
				Bukkit.getPluginManager().disablePlugin(this);
			}
		}
	}
	
	public void registerCommands() {
		getCommand("motd").setExecutor(new MotdCommand());
	}
	
	public void registerListeners() {
		Bukkit.getPluginManager().registerEvents(new MotdJoinListener(), this);
	}
}
