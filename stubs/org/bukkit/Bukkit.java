// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static PluginManager pluginManager;
	private static Map<String, Player> onlinePlayers;

	public static Bukkit getServer() { return new Bukkit(); }
	public static PluginManager getPluginManager() { return pluginManager; }
	public static Collection<Player> getOnlinePlayers() { return onlinePlayers.values(); }

	public static void main(String[] args) throws Exception {
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File("plugins", description.get("name")));
		pluginManager = new PluginManager();
		pluginManager.plugins.put(description.get("name"), plugin);
		onlinePlayers = new LinkedHashMap<>();
		plugin.onEnable();
		for (String arg : args) {
			String[] field = arg.split(",");
			Player.Location location = new Player.Location(Double.parseDouble(field[2]), Double.parseDouble(field[3]), Double.parseDouble(field[4]));
			onlinePlayers.put(field[0], new Player(field[0], field[1], location, Arrays.asList(field).subList(5, field.length)));
		}
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] line = input.nextLine().split(" ", 2);
			// Only the listeners run here; unlike the real server, nothing is sent to players
			// afterwards, cancelled or not, so every output line comes from sendMessage.
			pluginManager.callEvent(new AsyncPlayerChatEvent(onlinePlayers.get(line[0]), line[1]));
		}
	}
}
