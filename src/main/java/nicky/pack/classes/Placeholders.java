/*
 * Exposes a player's colored nickname, real name and uncolored nickname as PlaceholderAPI
 * placeholders under the "nickyg" identifier, reading the display name that the commands and join
 * listener set. onPlaceholderRequest matches the identifier exactly and hands off to one of three
 * helpers, each giving an empty string for a null player.
 */
package nicky.pack.classes;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderExpansion {

	private NickyG plugin;

	//creating a constructor
	public Placeholders(NickyG plugin){
		this.plugin = plugin;
	}

	public boolean persist(){
		return true;
	}

	public boolean canRegister(){
		return true;
	}

	public String getAuthor(){
		return plugin.getDescription().getAuthors().toString();
	}

	public String getIdentifier(){
		return "nickyg";
	}

	public String getVersion(){
		return plugin.getDescription().getVersion();
	}

	public String nick(Player p) {
		//returning nick with colors
		return p == null ? "" : p.getDisplayName();
	}

	public String realName(Player p) {
		//returning realname of player
		return p == null ? "" : p.getName();
	}

	/**
	 * For example, a display name of "§cBob" gives "Bob".
	 */
	public String uncoloredNick(Player p) {
		//returning uncolored nickname
		return p == null ? "" : ChatColor.stripColor(p.getDisplayName());
	}

	public String onPlaceholderRequest(Player p, String identifier){
		//managing each placeholders requests, and returning the result
		if(identifier.equals("nickname")) {
			return nick(p);
		}
		if(identifier.equals("realname")) {
			return realName(p);
		}
		if(identifier.equals("uncolored")) {
			return uncoloredNick(p);
		}
		// Any other identifier, such as a wrongly cased "Nickname", returns null.
		return null;
	}

}
