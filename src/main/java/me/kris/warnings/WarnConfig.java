package me.kris.warnings;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The warning store: warns.yml in the plug-in's data folder, holding each player's Warn1/Warn2 flags.
 */
public class WarnConfig {
	private static File file;
	private static FileConfiguration config;

	/**
	 * Loads warns.yml from the data folder; called when the plug-in enables.
	 */
	public static void setup(File dataFolder) {
		file = new File(dataFolder, "warns.yml");
		config = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Writes the flags to warns.yml.
	 */
	public static void Saveconfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
