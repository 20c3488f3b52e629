package org.bukkit;

import java.util.regex.Pattern;

/** Stand-in for the Bukkit API's ChatColor: section-sign colour codes. */
public enum ChatColor {
	GOLD('6'), YELLOW('e'), GREEN('a');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
	
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the code letter's case, where Bukkit lowercases it.
		return text.replaceAll("(?i)" + Pattern.quote(altColorChar + "") + "([0-9a-fk-or])", "\u00a7$1");
	}
	
	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
