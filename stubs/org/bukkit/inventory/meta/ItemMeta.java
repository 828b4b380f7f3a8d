// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta {
	private List<String> lore;

	/**
	 * Ignored, unlike Bukkit.
	 */
	public void setDisplayName(String name) {}
	public List<String> getLore() { return lore; }
	public void setLore(List<String> lore) { this.lore = lore; }
}
