/*
 * Limits chat delivery by distance. Each chat event is cancelled and resent through sendMessage
 * only to online players in the sender's world within a configured radius, or to players holding
 * the bypass permission. A message starting with '!' becomes a shout when the sender has the shout
 * permission and shouts are enabled. A shout carries a prefix and goes either to everyone or
 * within its own radius.
 */
package me.selnozo.chatradius.events;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		File file = new File(Bukkit.getServer().getPluginManager().getPlugin("ChatRadius").getDataFolder(), File.separator + "config.yml");
	    FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	    // Quotes and the word none are stripped, so the default prefix none becomes empty, and
	    // each & becomes the section sign used for colour codes.
	    String shout_prefix = config.getString("shout.prefix").replaceAll("'", "").replaceAll("none", "").replaceAll("&", "\u00a7");
		if (!event.isCancelled()) {
			// Messages starting with '!' are shouts
			if (event.getMessage().startsWith("!") && player.hasPermission("chatradius.shout") && config.getBoolean("shout.enabled")) {
				for (Player recipient : Bukkit.getOnlinePlayers()) {
					// Cancelling suppresses the normal broadcast, so players receive the message
					// only through the sendMessage calls below.
					event.setCancelled(true);
					// When shout.distance is false, every online player gets the shout, whatever
					// world they are in.
					if (config.getBoolean("shout.distance")) {
						if ((player.getWorld().equals(recipient.getWorld()) && player.getLocation().distance(recipient.getLocation()) <= config.getInt("shout.radius")) || recipient.hasPermission("chatradius.bypass")) {
							// The event format takes the display name and the text, and
							// replaceFirst drops the leading '!', so "!hi" is sent as "hi".
							String message = String.format(event.getFormat(), player.getDisplayName(), event.getMessage().replaceFirst("!", ""));
							recipient.sendMessage(shout_prefix + message);
						}
					} else {
						String message = String.format(event.getFormat(), player.getDisplayName(), event.getMessage().replaceFirst("!", ""));
						recipient.sendMessage(shout_prefix + message);
					} 
				} 
			} else {
				for (Player recipient : Bukkit.getOnlinePlayers()) {
					event.setCancelled(true);
					// This also handles '!' messages that fail the shout checks. With the default
					// radius of 100, a player 150 blocks away in the same world gets nothing
					// unless they hold the bypass permission.
					if ((player.getWorld().equals(recipient.getWorld()) && player.getLocation().distance(recipient.getLocation()) <= config.getInt("chat_radius")) || recipient.hasPermission("chatradius.bypass")) {
						String message = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
						recipient.sendMessage(message);
					} 
				} 
			} 
		}
	}
}
