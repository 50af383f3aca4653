/*
 * Answers /realname <nick> by looking up the given nickname in the plugin.nicknames map that /nick
 * fills and showing the account name of the player behind it.
 */
package nicky.pack.classes.Commands;

import java.util.List;

import nicky.pack.classes.NickyG;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Realname implements CommandExecutor{
	public NickyG plugin;
	
	public Realname(NickyG instance) {
        plugin = instance;
    }
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) 
	{
		if(!(sender instanceof Player)) {
            sender.sendMessage("You need to be a player to perform this command!");
            return false;
        }
		Player p = (Player) sender;
		if(args.length == 1) {
			if(p.hasPermission("nickyg.realname")) {
				
				String target = args[0];
				// Keys are stored without colors and compared case-sensitively, so "bob" or
				// "&cBob" will not find a player nicked "§cBob"; each line of
				// realname-impossible-tofind is then sent with {target} filled in, and an empty
				// list sends nothing.
				if(!plugin.nicknames.containsKey(target)) {
					List<String> messages = plugin.getConfig().getStringList("realname-impossible-tofind");
			
					for(String txt :messages) {
						p.sendMessage(plugin.mex.color(txt.replace("{target}", target)));
					} 
					return true;
				}
				Player realname = plugin.nicknames.get(target);
				p.sendMessage("");
				p.sendMessage(target+"§7 == §c"+realname.getName());
				p.sendMessage("");
			}else {
				p.sendMessage(plugin.mex.noPerms());
			}
			return true;
		}
		
		// Returning false for any other argument count makes Bukkit show the command's usage text.
		return false;
	}
}
