package nicky.pack.classes.Gui;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.entity.Player;

/**
 * The italic menu, opened by the nickname menu's feather: each colour item gives an italic
 * nickname in that colour.
 */
public class Italic {

	public NickyG plugin;

	public Italic(NickyG plugin) {
		this.plugin = plugin;
	}

	public String italicgui() {
		return "§8Italic nicknames";
	}

	public void openItalic(Player p) {
		plugin.invC = Default.colorMenu(italicgui(), ChatColor.ITALIC.toString());
		p.openInventory(plugin.invC);
	}
}
