package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit API's server facade: the worlds, online players, commands and default
 * permissions that the console server in stubs/server sets up.
 */
public final class Bukkit {
	
	public static final Map<String, World> worlds = new HashMap<>();
	public static final List<Player> players = new ArrayList<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	public static final Set<String> defaultPermissions = new HashSet<>();
	private static final PluginManager pluginManager = new PluginManager();
	
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public static World getWorld(String name) {
		return worlds.get(name);
	}
	
	/**
	 * Gives the live, changeable list, where Bukkit returns an unmodifiable view.
	 */
	public static List<Player> getOnlinePlayers() {
		return players;
	}
	
	public static Player getPlayerExact(String name) {
		for(Player p : players)
			if(p.getName().equals(name))
				return p;
		return null;
	}
	
	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
