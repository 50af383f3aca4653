package nicky.pack.classes.Listener;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Removes the player's nickname entry on quit so /realname only finds players who are online.
 */
public class Quit implements Listener {
	
	//reference to the main plugin
	public NickyG plugin;
	
	public Quit(NickyG plugin) {
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p=e.getPlayer();
		//getting uncolored nick
		String nick=ChatColor.stripColor(p.getDisplayName());
		//checking if nick is matching inside hashmap
		if(plugin.nicknames.containsKey(nick)) {
			// The two-argument remove deletes the entry only if it still points to this player, so
			// the same nickname on another player is kept.
			plugin.nicknames.remove(nick, p);
		}
	}
}
