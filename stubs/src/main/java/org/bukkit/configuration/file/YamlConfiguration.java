// Stand-in for the Bukkit API, not the game server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A FileConfiguration read from a YAML file.
 */
public class YamlConfiguration extends FileConfiguration {
	/**
	 * Reads file; a missing file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> root = new Yaml().load(in);
				if (root != null) {
					config.root = root;
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
