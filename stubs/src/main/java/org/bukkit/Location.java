/* Stand-in for the game server API (org.bukkit), not its real code: only what the plug-in calls. */
package org.bukkit;

/** A place in the world; the stand-in has all players at one place. */
public class Location {
}
