// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile extends FileConfiguration {
	public PluginDescriptionFile(Map<String, Object> values) { super(values); }

	public String getName() { return (String) values.get("name"); }
	/**
	 * Reads only the authors list, while Bukkit also adds the single author key.
	 */
	public List<String> getAuthors() { return getStringList("authors"); }
}
