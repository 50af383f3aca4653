package nicky.pack.classes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for /realname <nick>, which looks up the player behind a nickname among the entries in
 * the nickname map.
 */
public class Realname implements CommandExecutor {

	//reference to the main plugin
	public NickyG plugin;

	public Realname (NickyG instance) {
		this.plugin=instance;
	}

	public boolean onCommand(CommandSender sender,Command cmd,String cmdLabel,String[] args) {
		//stop execution if sender is not a player
		if(!(sender instanceof Player)) {
			sender.sendMessage("You need to be a player to perform this command!");
			return false;
		}
		//parsing sender to player
		Player p=(Player)sender;
		// Any argument count other than one gives no reply at all, and false makes Bukkit show the
		// usage text.
		if(args.length==1) {
			if(p.hasPermission("nickyg.realname")) {
				//getting target and checking if the hashmap contains the target nickname
				String target=args[0];
				// The lookup is exact and case-sensitive on the color-free nickname, so "bob"
				// won't find "Bob".
				if(plugin.nicknames.containsKey(target)) {
					//getting realname and printing on the game chat
					Player realname=plugin.nicknames.get(target);
					p.sendMessage("");
					p.sendMessage("§7Realname of §f" + target + "§7 == §c" + realname.getName());
					p.sendMessage("");
				}
				else {
					//if not found inform the player of the error
					p.sendMessage("");
					p.sendMessage("§7Player §f" + target + " §cimpossible §7to find!");
					p.sendMessage("§7Why? Maybe the player is §coffline");
					p.sendMessage("               §7or");
					p.sendMessage("§7Has §cnot changed §7his nickname!");
					p.sendMessage("§7Remember to report the name also w Caps");
					p.sendMessage("");
				}
			}else {
				//the sender could not run this command -> does not have specific permission
				p.sendMessage("§e[!] §cYou don't have access to /realname command!");
			}
			return true;
		}
		return false;
	}

}
