// Stand-in for Bukkit's Block.
package org.bukkit.block;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Block {
	private final int x, y, z;
	private Material type = Material.STONE;

	public Block(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public Bukkit getWorld() { return Bukkit.getServer(); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public void setType(Material type) { this.type = type; }
	/**
	 * Ignores the tool, unlike Bukkit, whose drops depend on it.
	 */
	public List<ItemStack> getDrops(ItemStack tool) { return type == Material.AIR ? Collections.emptyList() : Arrays.asList(new ItemStack(type)); }
}
