package org.bukkit.configuration.file;

import org.yaml.snakeyaml.Yaml;

import java.io.InputStream;
import java.util.Map;

// Stand-in for Bukkit's YAML configuration: values by dotted path, missing ones from the defaults.
public class FileConfiguration {
	private final Object root;
	private final FileConfiguration defaults;

	public FileConfiguration(InputStream yaml, FileConfiguration defaults) {
		this.root = yaml == null ? null : new Yaml().load(yaml);
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = root;
		// Only string keys match here; Bukkit turns numeric YAML keys into strings.
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}
}
