package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

/** Stand-in for PlaceholderAPI's PlaceholderExpansion. */
public abstract class PlaceholderExpansion {
	
	public abstract String getIdentifier();
	
	public abstract String getRequiredPlugin();
	
	/** The name of the plug-in that must be enabled for the expansion to register. */
	public String getPlugin() {
		return getRequiredPlugin();
	}
	
	public abstract String onPlaceholderRequest(Player player, String identifier);
	
	public boolean register() {
		return PlaceholderAPI.registerExpansion(this);
	}
}
