/*
 * Tests the warnings plug-in end to end: each test builds a new Server over an empty temporary
 * folder and loads the plug-in from the test class path, which registers its commands and enables
 * it. Tests then join players with chosen permissions, dispatch command lines as them, and compare
 * each player's received messages with config.yml texts filled in by text(). The saved warning
 * count is checked by reading warns.yml back from disk through stored().
 */
package me.kris.warnings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the plug-in, loaded and enabled by the stand-in server in an empty folder.
 */
class WarningsTest {
	/**
	 * JUnit gives each test a new empty folder, so config.yml and warns.yml never carry over
	 * between tests.
	 */
	@TempDir
	File dir;
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Constructing the server makes Bukkit answer for it, so this must come before loadPlugin,
		// whose onEnable runs against it.
		server = new Server(dir);
		server.getPluginManager().loadPlugin(getClass().getClassLoader());
	}

	/** The configured text of key, coloured, with each placeholder replaced by the value after it. */
	String text(String key, String... fill) {
		// The '&' codes become '§', so "&cNope" turns into "§cNope"; fill holds key/value pairs,
		// and an odd count throws when i + 1 runs past the end.
		String s = ChatColor.translateAlternateColorCodes('&', main.getPlugin().getConfig().getString(key));
		for (int i = 0; i < fill.length; i += 2) {
			s = s.replace(fill[i], fill[i + 1]);
		}
		return s;
	}

	/** The count stored for name in warns.yml on disk. */
	int stored(String name) {
		// Reloads from disk to check what was saved rather than memory; a missing file reads as
		// empty, giving 0.
		FileConfiguration warns = YamlConfiguration.loadConfiguration(new File(dir, "plugins/Warnings/warns.yml"));
		// Each set flag counts one, so the result is 0 to 2; Warn1 true with Warn2 unset gives 1.
		return (warns.getBoolean(name + ".Warn1") ? 1 : 0) + (warns.getBoolean(name + ".Warn2") ? 1 : 0);
	}

	/** A moderator with warnings.warn and permission, after warning Alex twice. */
	Player warnAlexTwice(String permission) {
		Player mod = server.join("Mod", "warnings.warn", permission);
		server.join("Alex");
		server.dispatchCommand(mod, "warn Alex spam");
		server.dispatchCommand(mod, "warn Alex spam");
		return mod;
	}

	String last(Player p) {
		// Throws when p has received nothing.
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	void enablesAndEveryCommandAnswers() {
		assertTrue(new File(dir, "plugins/Warnings/config.yml").isFile());
		Player nobody = server.join("Nobody");
		for (String line : List.of("warn Nobody spam", "warns Nobody", "removewarning Nobody", "warnsreset Nobody", "reloadwarnings")) {
			server.dispatchCommand(nobody, line);
		}
		// Nobody holds no permission, so each of the five commands answers with NoAccess alone.
		assertEquals(Collections.nCopies(5, text("NoAccess")), nobody.messages);
	}

	@Test
	void warnCountsToThreeTellsEveryoneAndKicks() {
		Player mod = server.join("Mod", "warnings.warn"), alex = server.join("Alex");
		Player watcher = server.join("Watcher", "warnings.show"), bystander = server.join("Bystander");
		for (int n = 1; n <= 3; n++) {
			String w = String.valueOf(n);
			// "al" reaches Alex through Bukkit.getPlayer's prefix match, and dispatchCommand
			// strips the leading '/'.
			server.dispatchCommand(mod, "/warn " + (n == 1 ? "al" : "Alex") + " spam in chat");
			assertEquals(text("Warnings.SuccessMsg", "{p}", "Alex", "{reason}", "spam in chat", "{warns}", w), last(mod));
			assertEquals(text("Warnings.msg", "{p}", "Mod", "{reason}", "spam in chat", "{warns}", w), alex.messages.get(n - 1));
			assertEquals(text("Warnings.bcast", "{p1}", "Alex", "{p}", "Mod", "{reason}", "spam in chat", "{warns}", w), last(watcher));
			// Warns 1 and 2 store 1 and 2; the third kicks Alex and stores 0, which 3 % 3 gives.
			assertEquals(n % 3, stored("Alex"));
		}
		assertEquals(text("Warnings.kickmsg"), last(alex));
		assertFalse(server.getOnlinePlayers().contains(alex));
		// Bystander lacks warnings.show, so the broadcast never reaches it.
		assertTrue(bystander.messages.isEmpty());
	}

	@Test
	void warnRefusesMissingReasonOfflineNameAndNoPermission() {
		Player mod = server.join("Mod", "warnings.warn"), alex = server.join("Alex");
		server.dispatchCommand(mod, "warn Alex");
		server.dispatchCommand(mod, "warn Ghost spam");
		server.dispatchCommand(alex, "warn Mod spam");
		assertEquals(List.of(text("Warnings.NotEnoughArgs"), text("PlayerNotFound")), mod.messages);
		assertEquals(List.of(text("NoAccess")), alex.messages);
		assertEquals(0, stored("Alex") + stored("Mod"));
	}

	@Test
	void warnsTellsTheCount() {
		Player mod = server.join("Mod", "warnings.warn", "warnings.check");
		server.join("Alex");
		// Spaces around each count keep " 1 " from matching inside longer text; the third warn
		// kicks Alex, so the later lookup finds no player.
		for (String count : List.of(" no ", " 1 ", " 2 ")) {
			server.dispatchCommand(mod, "warns Alex");
			assertTrue(last(mod).contains("Alex") && last(mod).contains(count), last(mod));
			server.dispatchCommand(mod, "warn Alex spam");
		}
		server.dispatchCommand(mod, "warns Alex");
		assertEquals(text("PlayerNotFound"), last(mod));
		server.dispatchCommand(mod, "warns");
		assertEquals("Usage: /warns <player>", last(mod));
	}

	@Test
	void removewarningStepsDownAndSaves() {
		Player mod = warnAlexTwice("warnings.remove");
		server.dispatchCommand(mod, "removewarning Alex");
		assertTrue(last(mod).contains(" 1 "));
		assertEquals(1, stored("Alex"));
		// Two warnings step down 2 → 1 → 0; a third removal at 0 answers cannotremove.
		server.dispatchCommand(mod, "removewarning Alex");
		assertTrue(last(mod).contains(" no "));
		assertEquals(0, stored("Alex"));
		server.dispatchCommand(mod, "removewarning Alex");
		assertEquals(text("Warnings.cannotremove"), last(mod));
	}

	@Test
	void warnsresetClearsAndSaves() {
		Player mod = warnAlexTwice("warnings.reset");
		server.dispatchCommand(mod, "warnsreset Alex");
		assertTrue(last(mod).contains("no warnings"));
		assertEquals(0, stored("Alex"));
		server.dispatchCommand(mod, "warnsreset Ghost");
		assertEquals(text("PlayerNotFound"), last(mod));
	}

	@Test
	void reloadwarningsReadsConfigAgain() throws IOException {
		Player op = server.join("Op", "warnings.reload");
		Path config = dir.toPath().resolve("plugins/Warnings/config.yml");
		// Op lacks warnings.check, so this answers NoAccess at index 0, and subList(1, 3) skips
		// it.
		server.dispatchCommand(op, "warns Alex");
		// '.' stops at the line end, so only the NoAccess value is replaced.
		Files.writeString(config, Files.readString(config).replaceFirst("NoAccess: .*", "NoAccess: '&cNope'"));
		server.dispatchCommand(op, "reloadwarnings");
		server.dispatchCommand(op, "warns Alex");
		assertEquals(List.of("Config reloaded!", "\u00a7cNope"), op.messages.subList(1, 3));
	}
}
