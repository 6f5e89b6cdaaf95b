// Stand-in for the Bukkit API, not the game server.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * A loaded plug-in.
 */
public interface Plugin {
	FileConfiguration getConfig();

	void reloadConfig();
}
