package nicky.pack.classes.Listener;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * On join, saves a first-time player's name as their nickname, or restores a nickname saved
 * earlier.
 */
public class Join implements Listener {
	
	//reference to the main plugin
	public NickyG plugin;
	
	public Join(NickyG plugin) {
		this.plugin=plugin;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p=e.getPlayer();
		//getting uuid as String
		String uuid=p.getUniqueId().toString();
		
		//if player doesn't have the specific permission then stop the execution
		if(p.hasPermission("nickyg.gui")) {
			
			//checking if the data file contains player data
			if(!plugin.datafile.pdata.contains("Players."+uuid)) {
				//on error => sending player feedback
				try {
					//adding player to the HashMap
					plugin.nicknames.put(p.getName(), p);
					//saving in the file the data
					plugin.datafile.data().set("Players."+uuid+".nome."+p.getName()+".nick", p.getName());
					//save the file
					plugin.datafile.pdata.save(plugin.datafile.playersData);
					
				} catch (Exception exc) {
					//getting the datetime of the error
					Date ora=new Date();
					// The timestamp is used only in the console error report below.
					SimpleDateFormat formato=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
					
					exc.printStackTrace();
					
					//console feedback
					Bukkit.getServer().getConsoleSender().sendMessage("[!] Error generated in plugin NickyG1_8");
					Bukkit.getServer().getConsoleSender().sendMessage("[!] Player : " + p.getName());
					Bukkit.getServer().getConsoleSender().sendMessage("[!] Problem : While saving data onJoinEvent");
					Bukkit.getServer().getConsoleSender().sendMessage("[!] Time : " + formato.format(ora));
					Bukkit.getServer().getConsoleSender().sendMessage("[!] Please report a screen of the error in the Spigot plugin page.");
					
					//player feedback
					p.sendMessage("§c§lA.A §eIt was impossible to found your nickname information!");
					p.sendMessage("§c§lA.A §eContact an administrator to report this error");
				}
				
			}else {
				//get the player nickname
				String nickname=plugin.datafile.pdata.getString("Players."+uuid+".nome."+p.getName()+".nick");
				//set player displayName as nick
				p.setDisplayName(nickname);
				//adding the player to the HashMap
				plugin.nicknames.put(ChatColor.stripColor(nickname),p);
				//check if the server owner has settled true the show-in-list in the config
				if(plugin.getConfig().getBoolean("show-in-list")) {
					//if it is then set the player list nameNick
					p.setPlayerListName(nickname);
				}
			}
		}
	}
}
