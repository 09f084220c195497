// Stand-in for Bukkit's CommandSender; null permissions (the console) hold all.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	private final String name;
	private final List<String> permissions;
	public final List<String> received = new ArrayList<>();

	public CommandSender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return permissions == null || permissions.contains(permission); }

	/**
	 * Each message is recorded in received and printed, where Bukkit delivers it to the sender.
	 */
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
