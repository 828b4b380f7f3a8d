// Stand-in for WorldGuard.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.*;

public class WorldGuardPlugin extends JavaPlugin {
}
