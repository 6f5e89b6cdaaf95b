/*
 * Handles the warn command: after a permission and argument check it resolves the online target,
 * joins the remaining arguments into a reason, and advances that player's warning count. The count
 * is held as two booleans, Warn1 and Warn2, under the player's name in WarnConfig: no flag set
 * means zero warnings, Warn1 alone means one, and both mean two. A third warning clears both flags
 * and kicks the player. Each step saves the store and sends configured messages to the sender, to
 * the target and, through main.sendmsg, to every online holder of warnings.show.
 */
package me.kris.warnings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warnings implements CommandExecutor {
	private main plugin;

	public Warnings(main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		if (command.getLabel().equalsIgnoreCase("warn")) {
			if (commandSender.hasPermission("warnings.warn")) {
				// At least a target name and one reason word are required, so "/warn x" alone only
				// gets the NotEnoughArgs message.
				if (args.length < 2) {
					commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							main.getPlugin().getConfig().getString("Warnings.NotEnoughArgs")));
				} else {
				try {
					Player tp = Bukkit.getPlayer(args[0]);
					
					StringBuilder sb = new StringBuilder();
					// Arguments from index 1 on are joined with spaces; for args {"x", "no",
					// "spam"} the builder holds "no spam " and trim drops the trailing space.
					for (int i = 1; i < args.length; i++) {
						sb.append(args[i]).append(" ");
					}
					
					String reason = sb.toString().trim();
					// Zero to one: sets Warn1 and fills {warns} with 1; in SuccessMsg {p} is the
					// target, in msg {p} is the sender, and in bcast {p1} is the target while {p}
					// is the sender.
					if (!WarnConfig.getConfig().getBoolean(tp.getName() + ".Warn1")) {
						WarnConfig.getConfig().set(tp.getName() + ".Warn1", true);
						WarnConfig.Saveconfig();
						commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.SuccessMsg")
										.replace("{p}", tp.getName()).replace("{reason}", reason).replace("{warns}", "1")));
						tp.sendMessage(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.msg")
										.replace("{p}", commandSender.getName()).replace("{warns}", "1").replace("{reason}", reason)));
						main.sendmsg(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.bcast")
										.replace("{p1}", tp.getName()).replace("{p}", commandSender.getName()).replace("{reason}", reason).replace("{warns}", "1")));
					} else if (WarnConfig.getConfig().getBoolean(tp.getName() + ".Warn1")
							&& !WarnConfig.getConfig().getBoolean(tp.getName() + ".Warn2")) {
						// One to two: sets Warn2 while Warn1 stays true, so the Warns and
						// removewarning commands read the count as 2.
						WarnConfig.getConfig().set(tp.getName() + ".Warn2", true);
						WarnConfig.Saveconfig();
						main.sendmsg(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.bcast")
										.replace("{p1}", tp.getName()).replace("{p}", commandSender.getName()).replace("{reason}", reason).replace("{warns}", "2")));

						commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.SuccessMsg")
										.replace("{p}", tp.getName()).replace("{reason}", reason).replace("{warns}", "2")));
						tp.sendMessage(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.msg")
										.replace("{p}", commandSender.getName()).replace("{warns}", "2").replace("{reason}", reason)));
					} else if (WarnConfig.getConfig().getBoolean(tp.getName() + ".Warn1")
							&& WarnConfig.getConfig().getBoolean(tp.getName() + ".Warn2")
							&& !WarnConfig.getConfig().getBoolean(tp.getName() + ".Warn3")) {
						// third warning: reset the counter and kick the player
						WarnConfig.getConfig().set(tp.getName() + ".Warn2", false);
						WarnConfig.getConfig().set(tp.getName() + ".Warn1", false);
						WarnConfig.Saveconfig();
						main.sendmsg(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.bcast")
										.replace("{p1}", tp.getName()).replace("{p}", commandSender.getName()).replace("{reason}", reason).replace("{warns}", "3")));

						commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.SuccessMsg")
										.replace("{p}", tp.getName()).replace("{reason}", reason).replace("{warns}", "3")));
						tp.sendMessage(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.msg")
										.replace("{p}", commandSender.getName()).replace("{warns}", "3").replace("{reason}", reason)));
						// The kick is the last step, after the store is saved and all three
						// messages are sent.
						tp.kickPlayer(ChatColor.translateAlternateColorCodes('&',
								main.getPlugin().getConfig().getString("Warnings.kickmsg")));
					}
				} catch (NullPointerException e) {
					// thrown when the target player is not online
					commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getPlugin().getConfig().getString("PlayerNotFound")));
				} catch (ArrayIndexOutOfBoundsException e) {
					commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&',
							main.getPlugin().getConfig().getString("Warnings.NotEnoughArgs")));
				}
				}
				} else {
					commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getPlugin().getConfig().getString("NoAccess")));
				}
			}
			// Always returns true, including on denial or bad input, so Bukkit never prints the
			// plugin.yml usage text.
			return true;
		}
	}
