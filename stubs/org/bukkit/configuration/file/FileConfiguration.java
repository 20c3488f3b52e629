package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's FileConfiguration: YAML values under dotted paths. */
public abstract class FileConfiguration {
	
	protected Map<Object, Object> root = new LinkedHashMap<>();
	
	public Object get(String path) {
		Object o = root;
		for(String key : path.split("\\."))
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		return o;
	}
	
	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}
	
	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}
	
	public List<?> getList(String path) {
		Object o = get(path);
		return o instanceof List ? (List<?>) o : null;
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<Object, Object> map = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(map.get(keys[i]) instanceof Map))
				map.put(keys[i], new LinkedHashMap<>());
			map = (Map<Object, Object>) map.get(keys[i]);
		}
		// A null value is stored as null here; Bukkit removes the key instead.
		map.put(keys[keys.length - 1], value);
	}
	
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Parent folders are not made, unlike Bukkit's save, which creates them.
		try(Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		}
	}
}
