// Stand-in for the Bukkit server, with a console on standard input.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> players = new ArrayList<>();

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * This gives the live, mutable list, where Bukkit returns a read-only collection.
	 */
	public static List<Player> getOnlinePlayers() { return players; }
	public static String getServerName() { return "Unknown Server"; }

	public static Player join(String name, String... permissions) throws Exception {
		Player player = new Player(name, Arrays.asList(permissions));
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public static void main(String[] args) throws Exception {
		for(File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			pluginManager.enablePlugin(pluginManager.loadPlugin(jar));
		}
		Scanner in = new Scanner(System.in);
		// Reads lines until "stop". "Name: command" runs as that online player, "join Name
		// perm..." adds a player, and any other line runs as the console.
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			CommandSender sender = new CommandSender("CONSOLE", null);
			for(Player player : players) {
				if(words[0].equals(player.getName() + ":")) {
					sender = player;
					line = line.substring(words[0].length() + 1);
				}
			}
			if(words[0].equals("join")) {
				join(words[1], Arrays.copyOfRange(words, 2, words.length));
			} else {
				pluginManager.dispatchCommand(sender, line);
			}
		}
		pluginManager.plugins.values().forEach(pluginManager::disablePlugin);
	}
}
