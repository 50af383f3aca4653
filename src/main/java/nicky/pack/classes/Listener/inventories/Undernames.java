/*
 * Ties the underline menu's title to the underline code, so Stylenames turns each clicked colour
 * into an underlined nickname.
 */
package nicky.pack.classes.Listener.inventories;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

/**
 * Handles clicks in the underline menu.
 */
public class Undernames extends Stylenames {

	public Undernames(NickyG plugin) {
		super(plugin, ChatColor.UNDERLINE);
	}

	protected String title() {
		return plugin.ungui.undergui();
	}
}
