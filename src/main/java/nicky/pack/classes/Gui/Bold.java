package nicky.pack.classes.Gui;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.entity.Player;

/**
 * The bold menu, opened by the nickname menu's carpet: each colour item gives a bold
 * nickname in that colour.
 */
public class Bold {

	public NickyG plugin;

	public Bold(NickyG plugin) {
		this.plugin = plugin;
	}

	public String boldgui() {
		return "§8Bold nicknames";
	}

	public void openBold(Player p) {
		plugin.invG = Default.colorMenu(boldgui(), ChatColor.BOLD.toString());
		p.openInventory(plugin.invG);
	}
}
