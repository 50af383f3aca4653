/*
 * Ties the italic menu's title to the italic code, so Stylenames turns each clicked colour into an
 * italic nickname.
 */
package nicky.pack.classes.Listener.inventories;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

/**
 * Handles clicks in the italic menu.
 */
public class Italicnames extends Stylenames {

	public Italicnames(NickyG plugin) {
		super(plugin, ChatColor.ITALIC);
	}

	protected String title() {
		return plugin.itgui.italicgui();
	}
}
