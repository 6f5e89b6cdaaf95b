// Stand-in for the Bukkit API, not the game server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/**
 * An online player with the permissions it joined with; it keeps and prints what it receives.
 */
public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	/** The messages and the kick reason this player received, oldest first. */
	public final List<String> messages = new ArrayList<>();

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Takes the player offline with that reason.
	 */
	public void kickPlayer(String reason) {
		messages.add(reason);
		Bukkit.getServer().getOnlinePlayers().remove(this);
		System.out.println(name + " was kicked: " + reason);
	}
}
