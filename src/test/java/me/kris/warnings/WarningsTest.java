package me.kris.warnings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the plug-in, loaded and enabled by the stand-in server in an empty folder.
 */
class WarningsTest {
	@TempDir
	File dir;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir);
		server.getPluginManager().loadPlugin(getClass().getClassLoader());
	}

	/** The configured text of key, coloured, with each placeholder replaced by the value after it. */
	String text(String key, String... fill) {
		String s = ChatColor.translateAlternateColorCodes('&', main.getPlugin().getConfig().getString(key));
		for (int i = 0; i < fill.length; i += 2) {
			s = s.replace(fill[i], fill[i + 1]);
		}
		return s;
	}

	@Test
	void enablesAndEveryCommandAnswers() {
		assertTrue(new File(dir, "plugins/Warnings/config.yml").isFile());
		Player nobody = server.join("Nobody");
		for (String line : List.of("warn Nobody spam", "warns Nobody", "removewarning Nobody", "warnsreset Nobody", "reloadwarnings")) {
			server.dispatchCommand(nobody, line);
		}
		assertEquals(Collections.nCopies(5, text("NoAccess")), nobody.messages);
	}
}
