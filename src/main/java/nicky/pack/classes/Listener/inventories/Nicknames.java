/*
 * Handles clicks in the main nickname menu, whose title must match plugin.dfgui.principalgui(),
 * and turns each recognised item into an action for the clicking player. Three items close this
 * menu and open the bold, italic or underline menus, one resets the display and list name to the
 * account name, and the rest recolour the nickname. Every colour branch strips existing formatting
 * from the display name, prepends one ChatColor, writes the result under
 * Players.<uuid>.nome.<name>.nick in plugin.datafile, saves that file, sends the change message
 * and, when the config flag show-in-list is true, copies the name to the player list. The checks
 * are independent if statements run in sequence, so the handler keeps testing after a match.
 */
package nicky.pack.classes.Listener.inventories;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class Nicknames implements Listener{
	
	/**
	 * Plugin instance through which the handler reaches the menu title, the other menus, the
	 * player data file, the messages, the nickname registry and the config; set once by the
	 * constructor.
	 */
	public NickyG plugin;

	public Nicknames(NickyG plugin) {
		this.plugin = plugin;
	}

    //  COLORI / RESET

    @EventHandler
	public void onInvClickGUIP(InventoryClickEvent e) throws Exception {
		final Player p = (Player) e.getWhoClicked();
		InventoryView inv = e.getView();
		ItemStack item = e.getCurrentItem();
		if (!(e.getWhoClicked() instanceof Player))
			return;
		// Clicks that hit no inventory give a null clicked inventory and are ignored.
		if (e.getClickedInventory() == null)
			return;
		// Only the main menu is handled here, and the title comparison ignores case, so the title
		// string must differ from other inventories' titles in more than letter case.
		if (!inv.getTitle().equalsIgnoreCase(plugin.dfgui.principalgui()))
			return;
		// Cancelling before any branch stops items in this menu from being moved or taken out,
		// whichever branch then runs.
		e.setCancelled(true);
		// The barrier item closes the menu with a click sound and changes nothing.
		if (item.getType() == Material.BARRIER) {
			e.setCancelled(true);
			p.closeInventory();
			p.getWorld().playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 5, 1);
		}
		// The item with type id 399 resets the nickname to the plain account name.
		if (item.getTypeId() == 399) {
			e.setCancelled(true);
			// The registry key is the display name with colour codes stripped; the entry is
			// removed under that key and the player is added again under the account name.
			final String actualnick = ChatColor.stripColor(p.getDisplayName());
			plugin.nicknames.remove(actualnick, p);
			final String uuid = p.getUniqueId().toString();
			p.setDisplayName(p.getName());
			p.setPlayerListName(p.getName());
			// The stored nick becomes the account name; unlike the colour branches, this branch
			// makes no save call on pdata, and it sets the list name regardless of show-in-list.
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", p.getName());
			plugin.nicknames.put(p.getName(), p);
			p.sendMessage(plugin.mex.nickChanged(p));
			p.getWorld().playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 5, 1);
		}
		// Computed once here and reused by every colour branch below to build the same data path.
		final String uuid = p.getUniqueId().toString();
		// Carpet, feather and string each close this menu and open another through plugin.bogui,
		// plugin.itgui or plugin.ungui, with a door sound.
		if (item.getType() == Material.CARPET) {
			e.setCancelled(true);
			p.closeInventory();
			plugin.bogui.openBold(p);
			p.getWorld().playSound(p.getLocation(), Sound.BLOCK_WOODEN_DOOR_OPEN, 5, 1);
		}
		if (item.getType() == Material.FEATHER) {
			e.setCancelled(true);
			p.closeInventory();
			plugin.itgui.openItalic(p);
			p.getWorld().playSound(p.getLocation(), Sound.BLOCK_WOODEN_DOOR_OPEN, 5, 1);
		}
		if (item.getType() == Material.STRING) {
			e.setCancelled(true);
			p.closeInventory();
			plugin.ungui.openUnder(p);
			p.getWorld().playSound(p.getLocation(), Sound.BLOCK_WOODEN_DOOR_OPEN, 5, 1);
		}
		// stripColor removes all formatting codes, not only colours, so a nickname shown as bold
		// gold Bob becomes plain Bob before the dark-red code is prepended; picking a colour
		// therefore also drops bold, italic or underline set through the other menus.
		if (item.getType() == Material.REDSTONE) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.DARK_RED + nick);
			// Reading the display name back gives the exact coloured string now set on the player,
			// which is what gets stored and shown in the list.
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			// Writes the in-memory data to the players data file right after the change.
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			// The list name follows the nickname only when show-in-list is true; otherwise the
			// list keeps whatever name it had.
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Ink sack items are told apart by their data byte; MaterialData equality compares both
		// type and byte, so each byte value picks one ChatColor, here byte 1 gives RED.
		final MaterialData crosso = new MaterialData(Material.INK_SACK, (byte) 1);
		if (item.getData().equals(crosso)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.RED + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Matched by raw type id rather than Material; this item gives GOLD.
		if (item.getTypeId() == 348) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.GOLD + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 11 on an ink sack gives YELLOW.
		final MaterialData cgiallo = new MaterialData(Material.INK_SACK, (byte) 11);
		if (item.getData().equals(cgiallo)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.YELLOW + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 2 gives DARK_GREEN and byte 10 below gives GREEN, so the two must not be swapped
		// when adding or reordering branches.
		final MaterialData cverde = new MaterialData(Material.INK_SACK, (byte) 2);
		if (item.getData().equals(cverde)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.DARK_GREEN + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		final MaterialData cLime = new MaterialData(Material.INK_SACK, (byte) 10);
		if (item.getData().equals(cLime)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.GREEN + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Another raw type id match; this one gives AQUA.
		if (item.getTypeId() == 264) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.AQUA + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 12 gives DARK_AQUA.
		final MaterialData cAzzu = new MaterialData(Material.INK_SACK, (byte) 12);
		if (item.getData().equals(cAzzu)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.DARK_AQUA + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 4 gives DARK_BLUE.
		final MaterialData cBluscu = new MaterialData(Material.INK_SACK, (byte) 4);
		if (item.getData().equals(cBluscu)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.DARK_BLUE + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 6 gives BLUE.
		final MaterialData cBlu = new MaterialData(Material.INK_SACK, (byte) 6);
		if (item.getData().equals(cBlu)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.BLUE + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 9 gives LIGHT_PURPLE.
		final MaterialData crosa = new MaterialData(Material.INK_SACK, (byte) 9);
		if (item.getData().equals(crosa)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.LIGHT_PURPLE + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 5 gives DARK_PURPLE.
		final MaterialData cviola = new MaterialData(Material.INK_SACK, (byte) 5);
		if (item.getData().equals(cviola)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.DARK_PURPLE + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 15 gives WHITE.
		final MaterialData cbianco = new MaterialData(Material.INK_SACK, (byte) 15);
		if (item.getData().equals(cbianco)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.WHITE + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 7 gives GRAY and byte 8 below gives DARK_GRAY.
		final MaterialData cgrigio = new MaterialData(Material.INK_SACK, (byte) 7);
		if (item.getData().equals(cgrigio)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.GRAY + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		final MaterialData cgriscu = new MaterialData(Material.INK_SACK, (byte) 8);
		if (item.getData().equals(cgriscu)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.DARK_GRAY + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
		// Byte 0 is matched like any other value and gives BLACK.
		final MaterialData cnero = new MaterialData(Material.INK_SACK, (byte) 0);
		if (item.getData().equals(cnero)) {
			e.setCancelled(true);
			final String nick = ChatColor.stripColor(p.getDisplayName());
			p.setDisplayName(ChatColor.BLACK + nick);
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list") == true)
				p.setPlayerListName(nick1);
		}
	}
}
