/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot; a click outside the menu has no clicked inventory and no item. */
public class InventoryClickEvent {
	private final Player who;
	private final InventoryView view;
	private final Inventory clicked;
	private final ItemStack item;
	private boolean cancelled;

	public InventoryClickEvent(Player who, InventoryView view, Inventory clicked, ItemStack item) {
		this.who = who;
		this.view = view;
		this.clicked = clicked;
		this.item = item;
	}

	public Player getWhoClicked() {
		return who;
	}

	public InventoryView getView() {
		return view;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public ItemStack getCurrentItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
