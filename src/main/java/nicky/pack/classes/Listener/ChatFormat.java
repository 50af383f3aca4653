package nicky.pack.classes.Listener;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Rebuilds each chat line from the configured format, with the nickname, real name and color-free
 * nickname filled in.
 */
public class ChatFormat implements Listener {

	//reference to the main plugin
	public NickyG plugin;

	public ChatFormat(NickyG plugin) {
		this.plugin=plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p=e.getPlayer();
		//getting format, colors and account for player's nickname, realname and uncolored nick
		String format=plugin.getConfig().getString("format").replace("&", "§").replace("{nickname}",p.getDisplayName()).replace("{realname}", p.getName()).replace("{uncolorednick}", ChatColor.stripColor(p.getDisplayName()));
		//replacing colors inside the message, escaping '%' since the result is used as a format string
		format=format.replace("{message}", e.getMessage().replaceAll("&", "§").replace("%", "%%"));
		//setting the new message
		e.setFormat(format);	
	}
}
