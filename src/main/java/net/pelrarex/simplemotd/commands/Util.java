/*
 * Builds the /motd help shown to players: a coloured header line, then one chat component each for
 * reload and view. Clicking a component puts its command into the player's chat box without
 * running it (SUGGEST_COMMAND), and hovering shows a grey 'Click here!' tooltip.
 */
package net.pelrarex.simplemotd.commands;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class Util {

	public static void sendHelp(Player player) {
		TextComponent reloadComponent = new TextComponent();
        String reloadText = ChatColor.translateAlternateColorCodes('&', "&e/motd reload&f - Reload configuration.");
        reloadComponent.setText(reloadText);
        reloadComponent.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/motd reload"));
        reloadComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§7Click here!").create()));
        
        TextComponent viewComponent = new TextComponent();
        String viewText = ChatColor.translateAlternateColorCodes('&', "&e/motd view&f - View the MOTD from config.");
        viewComponent.setText(viewText);
        viewComponent.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/motd view"));
        viewComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§7Click here!").create()));
		
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eSimpleMOTD &8-&b Commands"));
        // Components are sent through spigot() because the plain sendMessage takes only text and
        // would drop the click and hover events.
        player.spigot().sendMessage(reloadComponent);
        player.spigot().sendMessage(viewComponent);
	}
}
