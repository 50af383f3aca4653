/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit.plugin;

import java.util.List;

/** What plugin.yml says of the plug-in. */
public class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final List<String> authors;

	public PluginDescriptionFile(String name, String version, List<String> authors) {
		this.name = name;
		this.version = version;
		this.authors = authors;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		return authors;
	}
}
