/* Stand-in for PlaceholderAPI, not its real code: only what the plug-in calls. */
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

	public abstract String getIdentifier();

	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	/** Keeps this expansion under its identifier while PlaceholderAPI is enabled. */
	public boolean register() {
		PlaceholderAPI api = (PlaceholderAPI) Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
		if (api == null) {
			return false;
		}
		api.expansions.put(getIdentifier(), this);
		return true;
	}
}
