// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name, List<String> permissions) { super(name, permissions); }

	public Player spigot() { return this; }

	/**
	 * Flattens the component to text plus its click event, where Spigot sends the component
	 * itself.
	 */
	public void sendMessage(BaseComponent component) { sendMessage(component.toPlainText() + " " + component.getClickEvent()); }
}
