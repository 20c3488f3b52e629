package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's YamlConfiguration: a FileConfiguration read from a YAML file. */
public class YamlConfiguration extends FileConfiguration {
	
	/** A missing or empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists())
			try(Reader in = new FileReader(file)) {
				Map<Object, Object> map = new Yaml().load(in);
				if(map != null)
					config.root = map;
			} catch(IOException e) {
				throw new IllegalStateException(e);
			}
		return config;
	}
}
