/*
 * Handles /motd: a player with no arguments gets the clickable help from Util, 'reload' rereads
 * config.yml, and 'view' prints the config's MOTD list, with %player% and %server-name% filled in
 * only for players. Console senders without arguments get a usage line instead, and any other
 * argument gets an incorrect-argument message.
 */
package net.pelrarex.simplemotd.commands;

import net.md_5.bungee.api.ChatColor;
import net.pelrarex.simplemotd.Core;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MotdCommand implements CommandExecutor {
	
	public static String NO_PERMISSION = ChatColor.RED + "You are not allowed to do this!";
	
	public void sendColored(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			
		} else {
			// Console with no arguments returns here, which keeps the Player cast below reachable
			// only by players.
			if(args.length == 0) {
				sender.sendMessage("Console usage: motd reload");
				return true;
			}
		}
		
		if(!sender.hasPermission("simplemotd.command")) {
			sender.sendMessage(NO_PERMISSION);
			return true;
		}
		
		if(args.length == 0) {
			Player p = (Player) sender;
			Util.sendHelp(p);
			return true;
		}
		
		if(args[0].equalsIgnoreCase("reload")) {
			sendColored(sender, "&aAttempting to reload config!");
			Core.get().reloadConfig();
			sendColored(sender, "&aconfig.yml has been reloaded!");
			return true;
		}
		
		if(args[0].equalsIgnoreCase("view")) {
			if(sender instanceof Player) {
				
			} else {
				// Console output keeps the placeholders as written, since there is no player name
				// to insert.
				for(String motd : Core.get().getConfig().getStringList("MOTD")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', motd));
				}
				return true;
			}
			
			Player p = (Player) sender;
			String serverName = Bukkit.getServerName();
			String name = p.getName();
			
			for(String motd : Core.get().getConfig().getStringList("MOTD")) {
				// Colours are translated before placeholders are replaced; e.g. '&aHi %player%'
				// for Steve becomes '§aHi Steve'.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', motd).replaceAll("%player%", name).replaceAll("%server-name%", serverName));
			}
			return true;
		}
		sendColored(sender, "&cIncorrect argument! Use /motd <view/reload>");
		return true;
	}

}
