/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit;

/** Items with their numeric ids. */
public enum Material {
	AIR(0), BARRIER(166), CARPET(171), DIAMOND(264), FEATHER(288), STRING(287), REDSTONE(331),
	GLOWSTONE_DUST(348), INK_SACK(351), NETHER_STAR(399);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
