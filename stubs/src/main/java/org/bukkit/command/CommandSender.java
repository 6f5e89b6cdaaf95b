// Stand-in for the Bukkit API, not the game server.
package org.bukkit.command;

/**
 * Whoever runs a command: a player or the console.
 */
public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);

	String getName();
}
