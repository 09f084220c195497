/*
 * On each join, players holding simplemotd.see are sent every line of the config's MOTD list,
 * colour-translated, with %player% and %server-name% replaced; an empty or missing list sends
 * nothing.
 */
package net.pelrarex.simplemotd.listeners;

import net.pelrarex.simplemotd.Core;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MotdJoinListener implements Listener {
	
	@EventHandler
	public void onJoinMOTD(PlayerJoinEvent e) {
		if(e.getPlayer().hasPermission("simplemotd.see")) {
			String serverName = Bukkit.getServerName();
			String name = e.getPlayer().getName();
			
			for(String motd : Core.get().getConfig().getStringList("MOTD")) {
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', motd).replaceAll("%player%", name).replaceAll("%server-name%", serverName));
			}
		}
	}

}
