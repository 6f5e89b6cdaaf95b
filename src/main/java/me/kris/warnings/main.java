/*
 * Plugin entry point: onEnable writes the default config, prepares WarnConfig from the data folder
 * and binds the five commands to their executors.
 */
package me.kris.warnings;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	public void onEnable() {
		// A NullPointerException, such as getCommand returning null for a command absent from
		// plugin.yml, is ignored and skips the later registrations.
		try {
			saveDefaultConfig();
			WarnConfig.setup(getDataFolder());
			getCommand("warn").setExecutor(new Warnings(this));
			getCommand("reloadwarnings").setExecutor(new reload(this));
			getCommand("warns").setExecutor(new Warns(this));
			getCommand("warnsreset").setExecutor(new warnsreset(this));
			getCommand("removewarning").setExecutor(new removewarning(this));
		} catch (NullPointerException e) {
			
		}
	}

	public static void sendmsg(String s) {
		for(Player p : Bukkit.getServer().getOnlinePlayers()) {
			if(p.hasPermission("warnings.show")) {
				p.sendMessage(s);
			}
		}
	}
	
	 public static Plugin getPlugin() {
	        return Bukkit.getPluginManager().getPlugin("Warnings");
	    }
}
