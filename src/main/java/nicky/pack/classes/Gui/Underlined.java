package nicky.pack.classes.Gui;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.entity.Player;

/**
 * The underlined menu, opened by the nickname menu's string: each colour item gives an underlined
 * nickname in that colour.
 */
public class Underlined {

	public NickyG plugin;

	public Underlined(NickyG plugin) {
		this.plugin = plugin;
	}

	public String undergui() {
		return "§8Underlined nicknames";
	}

	public void openUnder(Player p) {
		plugin.invS = Default.colorMenu(undergui(), ChatColor.UNDERLINE.toString());
		p.openInventory(plugin.invS);
	}
}
