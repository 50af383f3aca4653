/*
 * Ties the bold menu's title to the bold code, so Stylenames turns each clicked colour into a bold
 * nickname.
 */
package nicky.pack.classes.Listener.inventories;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

/**
 * Handles clicks in the bold menu.
 */
public class Boldnames extends Stylenames {

	public Boldnames(NickyG plugin) {
		super(plugin, ChatColor.BOLD);
	}

	protected String title() {
		return plugin.bogui.boldgui();
	}
}
