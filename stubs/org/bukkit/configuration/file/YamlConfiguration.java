package org.bukkit.configuration.file;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;
// Stand-in for Bukkit's YamlConfiguration.
public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	public static YamlConfiguration loadConfiguration(File file) {
		final YamlConfiguration c = new YamlConfiguration();
		try {
			c.root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		} catch (final IOException e) {
			// a missing file is empty
		}
		return c;
	}
	private Object get(String path) {
		Object o = root;
		for (final String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}
	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public List<String> getStringList(String path) { return (List<String>) get(path); }
	/**
	 * Stores a dotted path as one top-level key, unlike Bukkit, which nests it under sections.
	 */
	public void set(String path, Object value) { root.put(path, value); }
	public void save(File file) throws IOException { Files.write(file.toPath(), new Yaml().dumpAsMap(root).getBytes("UTF-8")); }
}
