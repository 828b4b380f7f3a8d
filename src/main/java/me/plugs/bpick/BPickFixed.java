/*
 * Adds bonus drops when a player breaks a block with a fortune tool whose lore holds the
 * configured line. With the database on, it records placed blocks so that breaking them gives no
 * bonus. The constructor registers the listener.
 */
package me.plugs.bpick;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BPickFixed implements Listener {
	private String lore;

	public BPickFixed(Main plugin, String lore) {
		this.lore = lore;
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		if (Main.UseDatabase()) Main.getDatabase().addBlock(event.getBlock());
	}

	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		if (event.isCancelled()) return;
		if (Main.UseDatabase() && Main.getDatabase().track(event.getBlock())) {
			Main.getDatabase().removeBlock(event.getBlock());
			return;
		}
		ItemStack hand = event.getPlayer().getItemInHand();
		ItemMeta meta = hand.getItemMeta();
		int level = hand.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
		// Needs a fortune level above zero and lore with an element equal to the configured line;
		// otherwise there is neither a bonus nor tool damage.
		if (level == 0 || meta.getLore() == null || !meta.getLore().contains(lore)) return;
		int bonus = ToolUtils.getFortune(level);
		if (bonus > 0) for (ItemStack drop : event.getBlock().getDrops(hand)) {
			drop.setAmount(drop.getAmount() * bonus);
			event.getPlayer().getInventory().addItem(drop);
		}
		ToolUtils.DamageTool(event.getPlayer());
	}
}
