// Stand-in for the Bukkit API, not the game server, plus the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The server: its online players, its plug-ins in folder/plugins and the commands they registered.
 */
public class Server {
	private final List<Player> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager;

	/**
	 * Makes the server in folder the one that Bukkit answers for.
	 */
	public Server(File folder) {
		pluginManager = new PluginManager(new File(folder, "plugins"), commands);
		Bukkit.server = this;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Brings a player online who holds just these permissions.
	 */
	public Player join(String name, String... permissions) {
		Player p = new Player(name, List.of(permissions));
		players.add(p);
		return p;
	}

	/**
	 * Runs a typed command line, with or without its leading '/', for the sender.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * The console: loads plugins/*.jar from the working folder, then runs the lines typed until
	 * "stop": "join <name> [permission ...]", "as <name> <command> [args]", or a command as CONSOLE.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.getPluginManager().loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}

			public String getName() {
				return "CONSOLE";
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split(" +");
			try {
				if (w[0].equals("join")) {
					server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
				} else if (w[0].equals("as")) {
					Player p = Bukkit.getPlayer(w[1]);
					if (p == null) {
						System.out.println(w[1] + " is not online");
					} else {
						server.dispatchCommand(p, String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
					}
				} else if (!w[0].isEmpty()) {
					server.dispatchCommand(console, line);
				}
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
