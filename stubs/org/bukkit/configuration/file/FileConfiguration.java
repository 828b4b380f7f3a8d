// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Map<?, ?> values;

	public FileConfiguration(Map<?, ?> values) { this.values = values; }
	/**
	 * A missing path throws here; Bukkit returns false instead.
	 */
	public boolean getBoolean(String path) { return (Boolean) get(path); }
	public int getInt(String path) { return (Integer) get(path); }
	public String getString(String path) { return (String) get(path); }

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
		return value;
	}
}
