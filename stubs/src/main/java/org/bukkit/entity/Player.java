/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** An online player; what it receives is printed as [NAME] text. */
public class Player implements CommandSender {
	private final String name;
	private final Collection<String> permissions;
	private String displayName;
	private String listName;
	private InventoryView view;

	/** The permission op grants all others. */
	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		displayName = name;
		listName = name;
	}

	public String getName() {
		return name;
	}

	/** The UUID an offline-mode server gives the name, so it is the same in every run. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String listName) {
		this.listName = listName;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains("op") || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	public World getWorld() {
		return Bukkit.getServer().world;
	}

	public Location getLocation() {
		return new Location();
	}

	public void openInventory(Inventory inventory) {
		view = new InventoryView(inventory);
		sendMessage("opens \"" + inventory.getTitle() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item.getType() != Material.AIR) {
				sendMessage("  " + slot + " " + item.getType() + (item.getDurability() != 0 ? ":" + item.getDurability() : "")
						+ " " + item.getItemMeta().getDisplayName());
			}
		}
	}

	public InventoryView getOpenInventory() {
		return view;
	}

	public void closeInventory() {
		if (view != null) {
			sendMessage("closes the menu");
		}
		view = null;
	}
}
