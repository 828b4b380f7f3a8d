/*
 * Stores a block's world name and coordinates in serializable form, and looks the block up again
 * on the server when asked.
 */
package me.plugs.bpick;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;

public class TempBlock implements Serializable {

	private static final long serialVersionUID = 1L;

	private String world;
	private int x, y, z;

	public TempBlock(Block block) {
		world = block.getWorld().getName();
		x = block.getX();
		y = block.getY();
		z = block.getZ();
	}

	public Block getBlock() {
		return Bukkit.getServer().getWorld(world).getBlockAt(x, y, z);
	}
}
