/*
 * Handles the /nick command for players: with no arguments it lists the nickname commands, "gui"
 * opens the default nickname menu, "reload" rereads config.yml, and any other single word is taken
 * as a new nickname. A nickname change updates the shared plugin.nicknames map (keyed by the
 * color-stripped nick), the player's display name, the playersData entry under the player's UUID
 * and, optionally, the tab-list name, then saves the data file. The no-limit-change and
 * must-contain-default-nickname config flags decide which rules a new nickname must meet.
 */
package nicky.pack.classes.Commands;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nick implements CommandExecutor{
	public NickyG plugin;
	
	public Nick(NickyG instance) {
        plugin = instance;
    }
	/**
	 * Reloads config.yml and tells the player the result; on failure the same notice also goes to
	 * the server console.
	 */
	public void reloadConfig(Player p) {
		 try {
			 plugin.reloadConfig();
			 p.sendMessage("§e[!] §c--------------[Plugin NickyG]--------------"); 
			 p.sendMessage("§e[!] §cConfiguration successfully reloaded."); 
			 p.sendMessage("§e[!] §c--------------[Plugin NickyG]--------------"); 

		 }catch(Exception exception) {
			 System.out.println("[!] --------------[Plugin NickyG]--------------"); 
			 System.out.println("[!] An error occured while reloading the config");
			 System.out.println("[!] file, report this on Spigot plugin page."); 
			 System.out.println("[!] --------------[Plugin NickyG]--------------"); 
			 
			 p.sendMessage("[!] --------------[Plugin NickyG]--------------"); 
			 p.sendMessage("[!] An error occured while reloading the config");
			 p.sendMessage("[!] file, report this on Spigot plugin page."); 
			 p.sendMessage("[!] --------------[Plugin NickyG]--------------"); 
		 }
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) 
		{    	
		if(!(sender instanceof Player)) { 
	            sender.sendMessage("You must be a player to run this command!"); 
	            return false;
	        }	        
	        	  Player p = (Player) sender;
	        	  String uuid = p.getUniqueId().toString();
	        	  
	        if(args.length == 0) {
		    	  if(p.hasPermission("nickyg.help")){
		    		  p.sendMessage("§e[!] §cHere are the following nickname commands");
		    		  p.sendMessage("§3§l° §7/nick gui");
		    		  p.sendMessage("§oto open nicknames gui");
		    		  p.sendMessage("§3§l° §7/nick <name>");
		    		  p.sendMessage("§oto change nickname");
		    		  p.sendMessage("§3§l° §7/realname <name>");
		    		  p.sendMessage("§oto find player realname");		    		 
		    	  }else {
		    		  p.sendMessage(plugin.mex.noPerms());
		    	  }
		      }else {
		    	  // Only a single argument is handled, so two or more arguments fall through
		    	  // without any message.
		    	  if(args.length == 1) {
		      		
		      	   if(args[0].equalsIgnoreCase("gui")) {
		      		   if(p.hasPermission("nickyg.gui")){
		      		   plugin.dfgui.openGui(p);
		      		   }else {
		      			   
		      			p.sendMessage(plugin.mex.noPerms());
		      		   }		      		   		      		   
		      	   }else {
		      		   if(args[0].equalsIgnoreCase("reload")) {
		      			   if(p.hasPermission("nickyg.admin")){
		      			  reloadConfig(p);
		      			   }else {
		      				p.sendMessage(plugin.mex.noPerms());
		      			   }
		      		   }else {
		      			   if(p.hasPermission("nickyg.changenick")){
		      				   // Turns '&' into the section sign so players can type color codes;
		      				   // e.g. "&cBob" becomes "§cBob", and its stripped form below is
		      				   // "Bob", which is what length and uniqueness are judged on.
		      				   String name = args[0].replace("&", "§");
		      				   
		      				   String namewocolors = ChatColor.stripColor(name);
		      			 
		      		  if(plugin.getConfig().getBoolean("no-limit-change")) {
		      				   // With no-limit-change on, a nick is accepted if its visible length
		      				   // is at most max-lenght and no one else holds it.
		      				   if(namewocolors.length() > plugin.getConfig().getInt("max-lenght")) {
		      					   p.sendMessage(plugin.mex.tooLong());
		      				   }else {
		      					   // Colors are stripped from the key, so "§cBob" and "§aBob"
		      					   // collide, but the HashMap lookup is case-sensitive, so "bob"
		      					   // does not collide with "Bob".
		      					   if(plugin.nicknames.containsKey(namewocolors)) {
						      				   p.sendMessage(plugin.mex.inUse());
		      					   }else {
		      						String actualnick = ChatColor.stripColor(p.getDisplayName());
		      						// The old key is rebuilt from the current display name without
		      						// colors; the two-argument remove deletes it only if it still
		      						// maps to this player, so a key now held by someone else
		      						// stays.
		      						plugin.nicknames.remove(actualnick, p);
		      				          // The colored form is stored so the nick keeps its colors in
		      				          // playersData.
		      				          plugin.datafile.data().set("Players."+uuid+".nome."+p.getName()+".nick", name);
						      			plugin.nicknames.put(namewocolors, p);
						      			p.setDisplayName(name);
						      			p.sendMessage(plugin.mex.nickChanged(p));
						      			// A save failure is only logged, and the in-memory
						      			// nickname and display name stay changed.
						      			try {
					        				plugin.datafile.pdata.save(plugin.datafile.playersData);
					        			} catch (Exception e){ 
					        				e.printStackTrace();
					        				 System.out.println("[!] ----------------[Plugin NickyG]----------------"); 
					        		  		 System.out.println("[!] An Error occurred while saving playersData.yml");
					        		  	     System.out.println("[!] File, please report it on spigot"); 
					        		  	     System.out.println("[!] ----------------[Plugin NickyG]----------------"); 
					                	}

						      			if(plugin.getConfig().getBoolean("show-in-list")) {
						      				p.setPlayerListName(name);
						      			}
		      				   }	      					   
		      			
		      				   }
		      		  }else {
		      			if(plugin.getConfig().getBoolean("must-contain-default-nickname")) {
					      			   // Because && binds tighter than ||, this passes when the
					      			   // stripped nick contains the account name (case-sensitive)
					      			   // or equals it ignoring case, and is under 17 characters;
					      			   // e.g. for Steve, "&aSteve_" gives "Steve_" (6) and passes,
					      			   // "steve" passes by the second test, and "Stev" fails.
					      			   if(namewocolors.contains(p.getName()) && namewocolors.length() < 17 || namewocolors.equalsIgnoreCase(p.getName()) && namewocolors.length() < 17){
					      					   String actualnick = ChatColor.stripColor(p.getDisplayName());
					      						plugin.nicknames.remove(actualnick, p);
					      					      	plugin.datafile.data().set("Players."+uuid+".nome."+p.getName()+".nick", name);
								      			plugin.nicknames.put(namewocolors, p);
								      			p.setDisplayName(name);
								      			p.sendMessage(plugin.mex.nickChanged(p));
								      			
								      			try {
							        				plugin.datafile.pdata.save(plugin.datafile.playersData);
							        			} catch (Exception e){ 
							        				e.printStackTrace();
							        				 System.out.println("[!] ----------------[Plugin NickyG]----------------"); 
							        		  		 System.out.println("[!] An Error occurred while saving playersData.yml");
							        		  	     System.out.println("[!] File, please report it on spigot"); 
							        		  	     System.out.println("[!] ----------------[Plugin NickyG]----------------"); 
							                	}
								      			
								      			if(plugin.getConfig().getBoolean("show-in-list")) {
								      				p.setPlayerListName(name);
								      			}									      			
					      			   
				       			}else {
				       				plugin.mex.sendcannotChange(p);
				       			} 
		      		  }else {
		      			 // Reached when both no-limit-change and must-contain-default-nickname are
		      			 // false, so no nickname can be set.
		      			 p.sendMessage(plugin.mex.nicknamechangingDisabled());		      			  
		      		  }}}else {
		      				p.sendMessage(plugin.mex.noPerms());
		      		  		}}}}}
		return false;
	}
	}
