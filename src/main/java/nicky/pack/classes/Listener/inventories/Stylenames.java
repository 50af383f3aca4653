package nicky.pack.classes.Listener.inventories;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;
import nicky.pack.classes.Gui.Default;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Handles clicks in a style menu (bold, italic or underline). A colour item sets that colour with
 * the menu's style on the nickname, and the barrier closes the menu.
 */
public abstract class Stylenames implements Listener {

	public NickyG plugin;
	private final ChatColor style;

	public Stylenames(NickyG plugin, ChatColor style) {
		this.plugin = plugin;
		this.style = style;
	}

	/**
	 * The title that marks the menu this listener acts on.
	 */
	protected abstract String title();

	@EventHandler
	public void onInvClickStyle(InventoryClickEvent e) throws Exception {
		final Player p = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		if (e.getClickedInventory() == null || !e.getView().getTitle().equalsIgnoreCase(title()))
			return;
		e.setCancelled(true);
		if (item.getType() == Material.BARRIER) {
			p.closeInventory();
			p.getWorld().playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 5, 1);
		}
		final ChatColor color = Default.COLORS.get(item.getData());
		if (color != null) {
			final String uuid = p.getUniqueId().toString();
			p.setDisplayName(color + "" + style + ChatColor.stripColor(p.getDisplayName()));
			final String nick1 = p.getDisplayName();
			plugin.datafile.data().set("Players." + uuid + ".nome." + p.getName() + ".nick", nick1);
			plugin.datafile.pdata.save(plugin.datafile.playersData);
			p.sendMessage(plugin.mex.nickChanged(p));
			if (plugin.getConfig().getBoolean("show-in-list"))
				p.setPlayerListName(nick1);
		}
	}
}
