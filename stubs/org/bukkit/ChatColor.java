// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN, DARK_RED, RED;

	public String toString() { return "§" + "24c".charAt(ordinal()); }
}
