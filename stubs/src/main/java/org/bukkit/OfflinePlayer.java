/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit;

/** What the server knows of an account by its name. */
public class OfflinePlayer {
	private final boolean playedBefore;
	private final boolean online;

	public OfflinePlayer(boolean playedBefore, boolean online) {
		this.playedBefore = playedBefore;
		this.online = online;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean isOnline() {
		return online;
	}
}
