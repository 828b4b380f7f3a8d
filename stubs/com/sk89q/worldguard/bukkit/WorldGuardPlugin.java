// Stand-in for WorldGuard.
package com.sk89q.worldguard.bukkit;

/**
 * Empty, unlike WorldGuard's full plugin class.
 */
public class WorldGuardPlugin {
}
