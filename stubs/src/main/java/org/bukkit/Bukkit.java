// Stand-in for the Bukkit API, not the game server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Static access to the running server.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/**
	 * The online player of exactly that name, else the first whose name starts with it, ignoring
	 * case; null when there is none.
	 */
	public static Player getPlayer(String name) {
		for (Player p : server.getOnlinePlayers()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		for (Player p : server.getOnlinePlayers()) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return p;
			}
		}
		return null;
	}
}
