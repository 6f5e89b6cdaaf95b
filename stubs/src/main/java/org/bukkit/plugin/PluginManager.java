// Stand-in for the Bukkit API, not the game server, plus the loader.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins and keeps them by their plugin.yml name.
 */
public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final File folder;
	private final Map<String, PluginCommand> serverCommands;

	public PluginManager(File folder, Map<String, PluginCommand> serverCommands) {
		this.folder = folder;
		this.serverCommands = serverCommands;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Reads plugin.yml from the loader, makes its main class, registers it and its commands, and
	 * enables it.
	 */
	public Plugin loadPlugin(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, PluginCommand> commands = new HashMap<>();
		Map<?, ?> listed = (Map<?, ?>) description.get("commands");
		for (Object command : listed == null ? Map.of().keySet() : listed.keySet()) {
			commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString()));
		}
		JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
				.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, name), commands);
		plugins.put(name, plugin);
		serverCommands.putAll(commands);
		plugin.onEnable();
		return plugin;
	}
}
