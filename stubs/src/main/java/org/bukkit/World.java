/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit;

import org.bukkit.entity.Player;

/** The one world, where every online player is near enough to hear a sound. */
public class World {
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			Bukkit.getServer().out.println("[" + p.getName() + "] hears " + sound);
		}
	}
}
