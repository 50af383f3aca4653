/*
 * Plugin entry point that owns the state shared by commands, menus and listeners: the
 * nickname-to-player map, the playersData wrapper, the message builder, and one instance of each
 * menu and listener. These helpers are created as fields when the plugin object is built, each
 * given this plugin, and are only wired to the server in onEnable. On enable it prepares
 * playersData and config.yml, registers listeners and the /nick and /realname executors, and
 * optionally hooks PlaceholderAPI and the chat formatter; on disable it saves playersData.
 */
package nicky.pack.classes;

import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Logger;

import nicky.pack.classes.Commands.Nick;
import nicky.pack.classes.Commands.Realname;
import nicky.pack.classes.Gui.Bold;
import nicky.pack.classes.Gui.Default;
import nicky.pack.classes.Gui.Italic;
import nicky.pack.classes.Gui.Underlined;
import nicky.pack.classes.Listener.ChatFormat;
import nicky.pack.classes.Listener.Join;
import nicky.pack.classes.Listener.Quit;
import nicky.pack.classes.Listener.inventories.Boldnames;
import nicky.pack.classes.Listener.inventories.Italicnames;
import nicky.pack.classes.Listener.inventories.Nicknames;
import nicky.pack.classes.Listener.inventories.Undernames;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class NickyG extends JavaPlugin {
	  public final Logger logger = Logger.getLogger("Minecraft"); // match minecraft style logging stuff
	  public Inventory  invP;
	  public Inventory invG;
	  public Inventory invC;
	  public Inventory invS;
	  /**
	   * Keys are color-stripped nicknames and values the Player holding them; /nick adds and
	   * removes entries and /realname reads them.
	   */
	  public HashMap<String, Player> nicknames = new HashMap<>();
	 
	  public DataYml datafile = new DataYml(this);
	  
	  public Messages mex = new Messages(this);
	  
	  public Default dfgui = new Default(this);
	  public Bold bogui = new Bold(this);
	  public Italic itgui = new Italic(this);
	  public Underlined ungui = new Underlined(this);
	  
	  public Nicknames nicknamesListener = new Nicknames(this);
	  public Boldnames boldnamesListener = new Boldnames(this);
	  public Italicnames italicnamesListener = new Italicnames(this);
	  public  Undernames undernamesListener = new  Undernames(this);
	  
	  public Join joinListener = new Join(this);
	  public ChatFormat chatFormatListener = new ChatFormat(this);
	  public Quit quitListener = new Quit(this);
	  
	  
	  
	  
	  /**
	   * saveDefaultConfig copies the bundled config.yml to the data folder only when no file
	   * exists there, so a server's edits are kept.
	   */
	  public void loadConfig(){
		    saveDefaultConfig();
	  }
	  
	  public void onEnable() { 
		    System.out.println("[!] --------------[Plugin NickyG]--------------");   
		    System.out.println("[!] Has been correctly activated");
		    
		    //Loads the playersData.yml
		    datafile.FileExist();		       
		    //Load config.yml
		    loadConfig();
		    
		    // Every listener except the chat formatter is registered here unconditionally.
		    getServer().getPluginManager().registerEvents(nicknamesListener , this);
		    getServer().getPluginManager().registerEvents(boldnamesListener , this);
		    getServer().getPluginManager().registerEvents(italicnamesListener , this);
		    getServer().getPluginManager().registerEvents(undernamesListener , this);
		    getServer().getPluginManager().registerEvents(joinListener, this);
		    getServer().getPluginManager().registerEvents(quitListener, this);
		    
		   // getCommand returns null for a command not declared in plugin.yml, so both names must
		   // be declared there.
		   getCommand("nick").setExecutor(new Nick(this));
		   getCommand("realname").setExecutor(new Realname(this));
		  
		    
		    // A plain substring test on the server version string, which only prints a warning and
		    // does not stop enabling.
		    if(Bukkit.getVersion().contains("1.8") || Bukkit.getVersion().contains("1.15")) {
		    	System.out.println("[!] It seems that the server is not 1.9-1.14");
			    System.out.println("[!] Pay attention, this version is best working on"); 
			    System.out.println("[!] 1.9 - 1.14");		     
		    }
		    
		    // Placeholders is built and registered only when PlaceholderAPI is loaded.
		    if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
		    	new Placeholders(this).register();
		    	System.out.println("[!] Founded PlaceholdersAPI plugin");
			    System.out.println("[!] all the futures are activated"); 
		    }else {
		    	System.out.println("[!] Impossible to found PlaceholdersAPI plugin");
			    System.out.println("[!] all the futures are disabled"); 
		    }
		   
		    // Read once at enable time, after loadConfig, so toggling enable-chatformat and
		    // running /nick reload does not register or unregister the chat listener.
		    if(getConfig().getBoolean("enable-chatformat")) {
		    	getServer().getPluginManager().registerEvents(chatFormatListener , this);
		    	System.out.println("[!] Chat format set on true");   
		    	System.out.println("[!] the plugin will handle the chatformat");
		    }else {
		    	System.out.println("[!] Chat format set on false");   
			    System.out.println("[!] the plugin will not handle the chatformat"); 
		    }
		    
		    
		    System.out.println("[!] --------------[Plugin NickyG]--------------"); 
	  }
	  
	  public void onDisable() {
		    System.out.println("[!] --------------[Plugin NickyG]--------------");
		    System.out.println("[!] Has been disactivated");
		    System.out.println("[!] --------------[Plugin NickyG]--------------");
		    
		    try {
				// Writes the in-memory playersData to disk on shutdown; a failure is only logged.
				datafile.pdata.save(datafile.playersData);
			} catch (IOException e) {
				e.printStackTrace();
				 System.out.println("[!] --------------[Plugin NickyG]--------------"); 
		  		 System.out.println("[!] An Error occurred while saving playersData.yml");
		  	     System.out.println("[!] File, please report it on spigot"); 
		  	     System.out.println("[!] --------------[Plugin NickyG]--------------"); 
			}  
	  }
	}
