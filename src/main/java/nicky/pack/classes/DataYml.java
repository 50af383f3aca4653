package nicky.pack.classes;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the players' nicknames in playersData.yml, in the plugin's data folder.
 */
public class DataYml {

	public NickyG plugin;
	public File playersData;
	public FileConfiguration pdata;

	public DataYml(NickyG plugin) {
		this.plugin = plugin;
		playersData = new File(plugin.getDataFolder(), "playersData.yml");
	}

	/**
	 * Creates the data folder and an empty playersData.yml when they are missing, then loads it.
	 */
	public void FileExist() {
		if (!playersData.exists()) {
			try {
				plugin.getDataFolder().mkdirs();
				playersData.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println("[!] --------------[Plugin NickyG]--------------");
				System.out.println("[!] An Error occurred while creating playersData.yml");
				System.out.println("[!] File, please report it on spigot");
				System.out.println("[!] --------------[Plugin NickyG]--------------");
			}
		}
		pdata = YamlConfiguration.loadConfiguration(playersData);
	}

	public FileConfiguration data() {
		return pdata;
	}
}
