package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/**
 * Stand-in for PlaceholderAPI: replaces %identifier_params% in a text by asking the expansion
 * registered under that identifier; placeholders that none answers stay as they are.
 */
public class PlaceholderAPI {
	
	private static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^_%]+)_([^%]+)%");
	
	public static boolean registerExpansion(PlaceholderExpansion expansion) {
		expansions.put(expansion.getIdentifier(), expansion);
		return true;
	}
	
	public static String setPlaceholders(Player player, String text) {
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuffer out = new StringBuffer();
		while(m.find()) {
			PlaceholderExpansion expansion = expansions.get(m.group(1));
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		m.appendTail(out);
		return out.toString();
	}
}
