// Stand-in for the Bukkit API, not the game server.
package org.bukkit.command;

/**
 * A command that a plug-in's plugin.yml lists, run by the executor the plug-in sets.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Hands the command to its executor; with none set, nothing happens.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
