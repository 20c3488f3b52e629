package me.brivera.dipcraft.blockevent;

import com.sainttx.holograms.api.HologramManager;
import com.sainttx.holograms.api.HologramPlugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start. Holds config.yml, the coordinates file coords.yml and the Holograms manager
 * for the other classes.
 */
public class Main extends JavaPlugin {
	
	private static Main plugin;
	private static FileConfiguration coords;
	
	@Override
	public void onEnable() {
		// Set first: Resorce, HologramM and PlaceHoldScore read it when they are first used.
		plugin = this;
		saveDefaultConfig();
		coords = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "coords.yml"));
		Bukkit.getPluginManager().registerEvents(new BlockBreak(), this);
		getCommand("blockevent").setExecutor(new LocationSetCommand());
		new PlaceHoldScore().register();
	}
	
	public static Main plugin() {
		return plugin;
	}
	
	public static FileConfiguration config() {
		return plugin.getConfig();
	}
	
	public static FileConfiguration configcoord() {
		return coords;
	}
	
	public static void SaveCoordConfig() {
		try {
			coords.save(new File(plugin.getDataFolder(), "coords.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static HologramManager hologram() {
		return ((HologramPlugin) Bukkit.getPluginManager().getPlugin("Holograms")).getHologramManager();
	}
}
