// Stand-in for the Bukkit API, not the game server.
package org.bukkit;

/**
 * Chat colours; each prints as '§' and its code.
 */
public enum ChatColor {
	GRAY('7'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Turns altChar into '§' wherever a colour or format code follows it.
	 */
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i + 1 < c.length; i++) {
			if (c[i] == altChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(c[i + 1])) >= 0) {
				c[i] = '\u00a7';
			}
		}
		return new String(c);
	}
}
