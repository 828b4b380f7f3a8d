// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.*;

public class BlockBreakEvent {
	private final Block block;
	private final Player player;
	private boolean cancelled;

	public BlockBreakEvent(Block block, Player player) { this.block = block; this.player = player; }
	public Block getBlock() { return block; }
	public Player getPlayer() { return player; }
	/**
	 * Always false; there is no setCancelled, unlike Bukkit.
	 */
	public boolean isCancelled() { return cancelled; }
}
