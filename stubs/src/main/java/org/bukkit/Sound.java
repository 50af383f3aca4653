/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit;

public enum Sound {
	BLOCK_ANVIL_USE, BLOCK_WOODEN_DOOR_OPEN, UI_BUTTON_CLICK
}
