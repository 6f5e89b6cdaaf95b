/*
 * Reports how many warnings an online player holds, reading the same Warn1/Warn2 flags that the
 * warn command writes: no Warn1 is zero, Warn1 alone is one, both are two. Config messages here
 * are coloured by turning every '&' into '§', unlike translateAlternateColorCodes in the warn
 * command, which only converts an '&' that comes before a valid colour code.
 */
package me.kris.warnings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warns implements CommandExecutor {
	
	private main plugin;
	
	public Warns(main plugin) {
		this.plugin = plugin;
	}
	
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("warns")) {
			if (!sender.hasPermission("warnings.check")) {
				sender.sendMessage(main.getPlugin().getConfig().getString("NoAccess").replace('&', '§'));
				return true;
			}
			// Without a target name, the hard-coded usage line is sent instead of a config
			// message.
			if (args.length < 1) {
				sender.sendMessage("Usage: /warns <player>");
				return true;
				} else {
					Player t = Bukkit.getPlayer(args[0]);
					// Bukkit.getPlayer returns null for a name with no matching online player,
					// which falls through to the PlayerNotFound message.
					if (!(t == null)) {							
						if (!WarnConfig.getConfig().getBoolean(t.getName() + ".Warn1")) {
						sender.sendMessage(ChatColor.GRAY + "The name " + ChatColor.RED + t.getName() + ChatColor.GRAY + " has" + ChatColor.RED + " no " + ChatColor.GRAY + "warnings");
					} else if (WarnConfig.getConfig().getBoolean(t.getName() + ".Warn1") && !WarnConfig.getConfig().getBoolean(t.getName() + ".Warn2")) {
						sender.sendMessage(ChatColor.GRAY + "The name " + ChatColor.RED + t.getName() + ChatColor.GRAY + " has" + ChatColor.RED + " 1 " + ChatColor.GRAY + "warning");
					} else if (WarnConfig.getConfig().getBoolean(t.getName() + ".Warn1") && WarnConfig.getConfig().getBoolean(t.getName() + ".Warn2") && !WarnConfig.getConfig().getBoolean(t.getName() + ".Warn3")) {
						sender.sendMessage(ChatColor.GRAY + "The name " + ChatColor.RED + t.getName()+ ChatColor.GRAY + " has" + ChatColor.RED + " 2 " + ChatColor.GRAY + "warnings");
					}
				} else {
					sender.sendMessage(main.getPlugin().getConfig().getString("PlayerNotFound").replace('&', '§'));
				}
			}
		}
		return true;
	}
	}
