// Stand-in for the Bukkit API, not the game server.
package org.bukkit.command;

/**
 * A command by its name.
 */
public class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The label the command is registered under, which is its name.
	 */
	public String getLabel() {
		return name;
	}
}
