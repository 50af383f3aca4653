/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit.inventory;

/** The menu open in front of a player. */
public class InventoryView {
	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return top.getTitle();
	}
}
