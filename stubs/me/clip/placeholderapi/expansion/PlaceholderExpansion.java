package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

/** Stand-in for PlaceholderAPI's PlaceholderExpansion. */
public abstract class PlaceholderExpansion {
	
	public abstract String getIdentifier();
	
	public abstract String getRequiredPlugin();
	
	public abstract String onPlaceholderRequest(Player player, String identifier);
	
	/**
	 * Registers without checking getRequiredPlugin, unlike PlaceholderAPI.
	 */
	public boolean register() {
		return PlaceholderAPI.registerExpansion(this);
	}
}
