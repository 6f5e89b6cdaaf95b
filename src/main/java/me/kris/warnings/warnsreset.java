/*
 * Clears an online player's warnings on the warnsreset command by setting both Warn1 and Warn2 to
 * false, whatever the current count, then saving the store.
 */
package me.kris.warnings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class warnsreset implements CommandExecutor {

	private main plugin;

	public warnsreset(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("warnsreset")) {
			if (!sender.hasPermission("warnings.reset")) {
				sender.sendMessage(main.getPlugin().getConfig().getString("NoAccess").replace('&', '§'));
				return true;
			}
			if (args.length < 1) {
				sender.sendMessage("Usage: /warnsreset <player>");
				return true;
				}	else {
					Player t = Bukkit.getPlayer(args[0]);
					// Unknown or offline names stop here with PlayerNotFound, so no flags are
					// written under a name that did not resolve.
					if(t == null) {
						sender.sendMessage(main.getPlugin().getConfig().getString("PlayerNotFound").replace('&', '§'));
						return true;
					}
					// Both flags are written as false rather than removed; getBoolean reads a
					// missing key as false too, so the other commands see zero warnings either
					// way.
					WarnConfig.getConfig().set(t.getName() + ".Warn1", false);
    				WarnConfig.getConfig().set(t.getName() + ".Warn2", false);
    				WarnConfig.Saveconfig();
    				sender.sendMessage(ChatColor.GRAY + "The name " + ChatColor.RED + t.getName() + ChatColor.GRAY + " has now got no warnings!");
				}
			}
		return true;
	}
}
