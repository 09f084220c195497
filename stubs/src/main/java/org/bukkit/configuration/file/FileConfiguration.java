// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	public final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) { this.values = values; }

	public List<String> getStringList(String path) {
		// Unlike Bukkit, this does not convert the elements to strings.
		return (List<String>) values.getOrDefault(path, new ArrayList<>());
	}
}
