package nicky.pack.classes.Gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import nicky.pack.classes.NickyG;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * The nickname menu opened by /nick gui. Nicknames matches it by its title and acts on the items
 * placed here.
 */
public class Default {

	/**
	 * The 16 colour items and the colour each gives, shared by this menu and the bold, italic and
	 * underline menus. Dyes differ only by their data value.
	 */
	public static final Map<MaterialData, ChatColor> COLORS = new LinkedHashMap<>();
	static {
		COLORS.put(new MaterialData(Material.REDSTONE, (byte) 0), ChatColor.DARK_RED);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 1), ChatColor.RED);
		COLORS.put(new MaterialData(Material.GLOWSTONE_DUST, (byte) 0), ChatColor.GOLD);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 11), ChatColor.YELLOW);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 2), ChatColor.DARK_GREEN);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 10), ChatColor.GREEN);
		COLORS.put(new MaterialData(Material.DIAMOND, (byte) 0), ChatColor.AQUA);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 12), ChatColor.DARK_AQUA);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 4), ChatColor.DARK_BLUE);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 6), ChatColor.BLUE);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 9), ChatColor.LIGHT_PURPLE);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 5), ChatColor.DARK_PURPLE);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 15), ChatColor.WHITE);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 7), ChatColor.GRAY);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 8), ChatColor.DARK_GRAY);
		COLORS.put(new MaterialData(Material.INK_SACK, (byte) 0), ChatColor.BLACK);
	}

	public NickyG plugin;

	public Default(NickyG plugin) {
		this.plugin = plugin;
	}

	public String principalgui() {
		return "§8Nicknames";
	}

	/**
	 * A 27-slot menu with the 16 colour items in slots 0 to 15, each named in its colour and the
	 * given style, and a barrier in the last slot that closes it.
	 */
	public static Inventory colorMenu(String title, String style) {
		Inventory inv = Bukkit.createInventory(null, 27, title);
		int slot = 0;
		for (Map.Entry<MaterialData, ChatColor> color : COLORS.entrySet()) {
			String name = color.getValue().getName().replace('_', ' ');
			inv.setItem(slot++, item(color.getKey().toItemStack(1),
					color.getValue() + style + name.substring(0, 1).toUpperCase() + name.substring(1)));
		}
		inv.setItem(26, item(new ItemStack(Material.BARRIER), "§cClose"));
		return inv;
	}

	public static ItemStack item(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	public void openGui(Player p) {
		plugin.invP = colorMenu(principalgui(), "");
		plugin.invP.setItem(18, item(new ItemStack(Material.CARPET), "§f§lBold nickname"));
		plugin.invP.setItem(19, item(new ItemStack(Material.FEATHER), "§f§oItalic nickname"));
		plugin.invP.setItem(20, item(new ItemStack(Material.STRING), "§f§nUnderlined nickname"));
		plugin.invP.setItem(22, item(new ItemStack(Material.NETHER_STAR), "§fReset nickname"));
		p.openInventory(plugin.invP);
	}
}
