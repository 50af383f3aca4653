/* Stand-in for PlaceholderAPI, not its real code: only what the plug-in calls. */
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** The PlaceholderAPI plug-in: its registered expansions by identifier. */
public class PlaceholderAPI implements Plugin {
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
	public final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

	/** Replaces each %identifier_name% through its expansion; one that answers null stays. */
	public static String setPlaceholders(Player player, String text) {
		PlaceholderAPI api = (PlaceholderAPI) Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
		if (api == null) {
			return text;
		}
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuffer result = new StringBuffer();
		while (m.find()) {
			PlaceholderExpansion expansion = api.expansions.get(m.group(1));
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(result, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		return m.appendTail(result).toString();
	}
}
