package nicky.pack.classes.Commands;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for /nick; every path returns false, so Bukkit also shows the command's usage text
 * after each reply.
 */
public class Commands implements CommandExecutor {

	//reference to the main plugin
	public NickyG plugin;

	public Commands(NickyG instance) {
		plugin = instance;
	}

	//this method is used to reload the config file
	public void reloadConfig(Player p) {
		// Any exception from reloading is caught here, so a bad config never reaches Bukkit; the
		// player and console both get the failure notice.
		try {
			plugin.reloadConfig();
			p.sendMessage("§e[!] §c--------------[Plugin NickyG1.9-1.15]--------------");
			p.sendMessage("§e[!] §cConfiguration successfully reloaded.");
			p.sendMessage("§e[!] §c--------------[Plugin NickyG1.9-1.15]--------------");
		}catch (Exception e) {
			System.out.println("[!] --------------[Plugin NickyG1.91.15]--------------");
			System.out.println("[!] An error occured while reloading the config");
			System.out.println("[!] file, report this on Spigot plugin page.");
			System.out.println("[!] --------------[Plugin NickyG1.9-1.15]--------------");

			p.sendMessage("[!] --------------[Plugin NickyG1.9-1.15]--------------");
			p.sendMessage("[!] An error occured while reloading the config");
			p.sendMessage("[!] file, report this on Spigot plugin page.");
			p.sendMessage("[!] --------------[Plugin NickyG1.9-1.15]--------------");
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		//stop execution if sender isn't a player
		if(!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to run this command!");
			return false;
		}

		//parsing sender to player and getting uuid
		Player p=(Player)sender;
		// The UUID keys the player's data section, so a nickname survives a change of account name
		// only under the same UUID.
		String uuid=p.getUniqueId().toString();

		//evaluating using args
		if(args.length==0) {
			//send the help section if the player has the specific permission
			if(p.hasPermission("nickyg.help")) {
				p.sendMessage("§e[!] §cHere are the following nickname commands");
				p.sendMessage("§3§l° §7/nick gui");
				p.sendMessage("§oto open nicknames gui");
				p.sendMessage("§3§l° §7/nick <name>");
				p.sendMessage("§oto change nickname");
				p.sendMessage("§3§l° §7/realname <name>");
				p.sendMessage("§oto find player realname");
			}
			else {
				p.sendMessage("§e[!] §cYou don't have access to /nick command!");
			}
		}else if(args.length==1) {
			// "gui" and "reload" are matched before nickname handling, so neither word can ever be
			// taken as a nickname.
			if(args[0].equalsIgnoreCase("gui")) {
				//if player is able to use this command (only if he has nickyg.gui) => open nick gui
				if(p.hasPermission("nickyg.gui")) {
					plugin.dfgui.openGui(p);
				}
				else {
					p.sendMessage("§e[!] §cYou don't have access to /nick gui command!");
				}
			}
			else if(args[0].equalsIgnoreCase("reload")) {
				if(p.hasPermission("nickyg.admin")) {
					reloadConfig(p);
				}
				else {
					p.sendMessage("§e[!] §cYou don't have access to /nick reload command!");
				}
			}
			else {
				if(p.hasPermission("nickyg.changenick")) {
					//managing alternate colors and stripping colors from the string
					String name=args[0].replace("&", "§");
					// Clash checks, the length limit and the map key all use this color-free form,
					// so color codes don't count toward max-lenght.
					String namewocolors=ChatColor.stripColor(name);
					//checking if the targetted nickname does not belongs to a player
					OfflinePlayer t=Bukkit.getOfflinePlayer(namewocolors);
					
					// A nickname matching any known account, online or seen before, is refused so
					// nobody can pose as that player.
					if(t.hasPlayedBefore() || t.isOnline()) {
						p.sendMessage("§7That nickname §cbelongs §7to a player!");
					}
					else {
						//checking if the nick chosen from the player is not too long
						if(namewocolors.length()>plugin.getConfig().getInt("max-lenght")){
							p.sendMessage("§e[!] §cThe choosen nickname is too long!");
						}
						else if(plugin.nicknames.containsKey(namewocolors)) {
							p.sendMessage("§e[!] §cThe choosen nickname is already in use!");
						}
						else {
							//notifying the player of the new nickname
							p.sendMessage("§7You have changed your nickname to §r"+name);
							//removing the old nickname from the hashmap, only if it is still this player's
							plugin.nicknames.remove(ChatColor.stripColor(p.getDisplayName()), p);
							//changing displayname and save it into the data
							p.setDisplayName(name);
							//saving colored name
							plugin.datafile.data().set("Players."+uuid+".nome."+p.getName()+".nick", name);
							//set uncolored nick into the config
							plugin.datafile.data().set("Players."+uuid+".nome."+p.getName()+".uncolored", namewocolors);
							//adding in the hashmap
							plugin.nicknames.put(namewocolors, p);
							// The display name and map entry are already set, so a failed save
							// keeps the nickname only until the server restarts.
							try {
								//save the playersData.yml file
								plugin.datafile.pdata.save(plugin.datafile.playersData);
							}catch(Exception e) {
								e.printStackTrace();
								System.out.println("[!] ----------------[Plugin NickyG1_8]----------------");
								System.out.println("[!] An Error occurred while saving playersData.yml");
								System.out.println("[!] File, please report it on spigot");
								System.out.println("[!] ----------------[Plugin NickyG1_8]----------------");
							}
							// The tab list name is changed only when show-in-list is true;
							// otherwise it keeps its current value.
							if(plugin.getConfig().getBoolean("show-in-list")) {
								//managing nickname to player list
								p.setPlayerListName(name);
							}
						}
					}
				}
			}		
		}
		return false;
	}
}
