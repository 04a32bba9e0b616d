/*
 * Sets up the plugin when it is enabled. It loads config.yml from the plugin's data folder, and on
 * first start, when the file is absent, writes the default chat and shout settings to disk. It
 * then registers the chat listener, which rereads the same file on every message.
 */
package me.selnozo.chatradius;

import java.io.File;
import java.io.IOException;

import me.selnozo.chatradius.events.ChatEvent;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
    public void onEnable() {
		// The data folder is looked up by the plugin name ChatRadius, not through this instance,
		// and the listener builds the identical path.
		File file = new File(Bukkit.getServer().getPluginManager().getPlugin("ChatRadius").getDataFolder(), File.separator + "config.yml");
	    FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	    // Write the default configuration on first start
	    if (!file.exists()) {
	      try {
	        config.createSection("chat_radius");
	        // set replaces the empty section created just above with a plain number, so
	        // chat_radius is stored as 100.
	        config.set("chat_radius", 100);
	        config.createSection("shout");
	        config.set("shout.enabled", true);
	        config.set("shout.distance", false);
	        config.set("shout.radius", 200);
	        config.set("shout.prefix", "none");
	        config.save(file);
	      } catch (IOException exception) {
	        exception.printStackTrace();
	      } 
	    }
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new ChatEvent(), this);
	}
}
