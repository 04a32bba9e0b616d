// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

public record Player(String name, String world, Location location, List<String> permissions) {
	public record Location(double x, double y, double z) {
		public double distance(Location other) {
			return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
		}
	}

	public String getDisplayName() { return name; }
	public String getWorld() { return world; }
	public Location getLocation() { return location; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	/**
	 * Prints to standard output here instead of reaching a client.
	 */
	public void sendMessage(String message) { System.out.println(name + " < " + message); }
}
