/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit.material;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** A material with a data value; equal to another of the same material and data. */
public class MaterialData {
	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public ItemStack toItemStack(int amount) {
		return new ItemStack(type, amount, data);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MaterialData && ((MaterialData) other).type == type && ((MaterialData) other).data == data;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, data);
	}
}
