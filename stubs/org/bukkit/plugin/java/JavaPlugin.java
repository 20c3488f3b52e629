package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Stand-in for the Bukkit API's JavaPlugin: a named plug-in with a data folder and config.yml. */
public abstract class JavaPlugin {
	
	private String name;
	private File dataFolder;
	private FileConfiguration config;
	
	/** Called by the server before the plug-in is enabled. */
	public void init(String name, File dataFolder) {
		this.name = name;
		this.dataFolder = dataFolder;
	}
	
	public void onEnable() {
	}
	
	public String getName() {
		return name;
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public FileConfiguration getConfig() {
		if(config == null)
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
	
	/** Copies the jar's config.yml into the data folder unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if(!file.exists())
			try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch(IOException e) {
				throw new IllegalStateException(e);
			}
	}
	
	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
