/*
 * Builds the chat messages the commands send, reading each text from config.yml and translating
 * '&' color codes, with a built-in default when the configured value is empty. nickChanged fills
 * {nick} from the player's current display name, so it gives the new nick only after
 * setDisplayName has run.
 */
package nicky.pack.classes;

import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class Messages {
	
	public NickyG plugin;

	public Messages(NickyG plug) {
		plugin = plug;
	}
	
	public String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	/**
	 * Applies the single-string translation to each line and collects the results into a new list.
	 */
	public List<String> color(List<String> lore) {
		return lore.stream().map(this::color).collect(Collectors.toList());
	}
	
	public String noPerms() {
		if(plugin.getConfig().getString("no-permission").isEmpty() ) {
			return "§e[!] §cYou don't have access to /nick gui command!";
		}else {
			return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission"));
		}
	}
	 
	public String inUse() {
		if(plugin.getConfig().getString("nickname-in-use").isEmpty() ) {
			return "§e[!] §cThe choosen nickname is already in use!";
		}else {
			return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("nickname-in-use"));
		}
	}
	
	public String tooLong() {
		if(plugin.getConfig().getString("too-long-nickname").isEmpty() ) {
			return "§e[!] §cThe choosen nickname is too long!";
		}else {
			return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("too-long-nickname"));
		}
	}
	
	public String nickChanged(Player p) {
		if(plugin.getConfig().getString("nickname-changed").isEmpty()) {
			String name = p.getDisplayName();
			return "§7You have changed your nickname to §r"+name;
		}else {
			// Codes are translated before {nick} is replaced; e.g. "&aNow {nick}" with display
			// name "§cBob" yields "§aNow §cBob".
			String nickmex = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("nickname-changed"));
			nickmex = nickmex.replace("{nick}", p.getDisplayName());

			return nickmex;
		}
	}
	
	/**
	 * Sends lines directly instead of returning text: an empty list sends only the default line,
	 * and a non-empty one sends each line colored.
	 */
	public void sendcannotChange(Player p) {
		List<String> messages = plugin.getConfig().getStringList("nick-impossible-tochange");
		if(messages.isEmpty()) {
			p.sendMessage("§e[!] §cImpossible to change nickname. The choosen one does not contain your name!");
		}
		for(String text : messages){
			p.sendMessage(color(text));
		}
	}
	
	public String nicknamechangingDisabled() {
		if(plugin.getConfig().getString("nick-changing-disabled").isEmpty() ) {
			return "§e[!] §cThe server has disabled nickname changing!";
		}else {
			return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("nick-changing-disabled"));
		}
	}
}
