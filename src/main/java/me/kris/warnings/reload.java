/*
 * Rereads the plugin's config.yml on the reloadwarnings command so later messages use the edited
 * text; the WarnConfig warning store is not touched here.
 */
package me.kris.warnings;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class reload implements CommandExecutor {
	
	private main plugin;
	
	public reload(main plugin) {
		 this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (command.getLabel().equalsIgnoreCase("reloadwarnings")) {
			if (commandSender.hasPermission("warnings.reload")) {
				// getPlugin looks the plugin up by its name "Warnings", so this reloads the same
				// instance whose config every executor reads.
				main.getPlugin().reloadConfig();
				commandSender.sendMessage("Config reloaded!");
			} else {
				commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getPlugin().getConfig().getString("NoAccess")));
			}
		}
		return true;
	}

}
