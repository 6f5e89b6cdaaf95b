/*
 * Takes one warning away from an online player by stepping the Warn1/Warn2 flags down: two becomes
 * one, and one becomes zero. At zero the store is left unchanged and the sender gets the
 * cannotremove message. Each change is saved before the sender is told the new count.
 */
package me.kris.warnings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class removewarning implements CommandExecutor {

	private main plugin;

	public removewarning(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("removewarning")) {
			if (!sender.hasPermission("warnings.remove")) {
				sender.sendMessage(main.getPlugin().getConfig().getString("NoAccess").replace('&', '§'));
				return true;
			}
			if (args.length < 1) {
				sender.sendMessage("Usage: /removewarning <player>");
				return true;
			} else {
				Player t = Bukkit.getPlayer(args[0]);
				// Offline or unknown names give null from Bukkit.getPlayer, so the flags are only
				// ever read for an online player's current name.
				if (t == null) {
					sender.sendMessage(main.getPlugin().getConfig().getString("PlayerNotFound").replace('&', '§'));
					return true;
				}
				if (!WarnConfig.getConfig().getBoolean(t.getName() + ".Warn1")) {
					sender.sendMessage(main.getPlugin().getConfig().getString("Warnings.cannotremove").replace('&', '§'));
				} else if (WarnConfig.getConfig().getBoolean(t.getName() + ".Warn1")
						&& !WarnConfig.getConfig().getBoolean(t.getName() + ".Warn2")) {
					WarnConfig.getConfig().set(t.getName() + ".Warn1", false);
					WarnConfig.Saveconfig();
					sender.sendMessage(ChatColor.GRAY + "The name " + ChatColor.RED + t.getName() + ChatColor.GRAY
							+ " now has" + ChatColor.RED + " no " + ChatColor.GRAY + "warnings");
				} else if (WarnConfig.getConfig().getBoolean(t.getName() + ".Warn1")
						&& WarnConfig.getConfig().getBoolean(t.getName() + ".Warn2")
						&& !WarnConfig.getConfig().getBoolean(t.getName() + ".Warn3")) {
					// Warn1 is already true in this branch; clearing only Warn2 leaves the flag
					// pair in the one-warning state that Warns reports as 1.
					WarnConfig.getConfig().set(t.getName() + ".Warn1", true);
					WarnConfig.getConfig().set(t.getName() + ".Warn2", false);
					WarnConfig.Saveconfig();
					sender.sendMessage(ChatColor.GRAY + "The name " + ChatColor.RED + t.getName() + ChatColor.GRAY
							+ " now has" + ChatColor.RED + " 1 " + ChatColor.GRAY + "warning");
				}
			}
		}
		return true;
	}
}
