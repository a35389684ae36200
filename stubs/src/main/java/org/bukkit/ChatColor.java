package org.bukkit;

import java.util.regex.Pattern;

// Stand-in for Bukkit's chat colours: the colours the plug-in names, and '&' codes translated.
public enum ChatColor {
	DARK_GRAY('8'), DARK_RED('4'), GRAY('7'), GREEN('a'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, the code letter keeps its case.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
