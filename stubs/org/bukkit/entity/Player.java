// Stand-in for Bukkit's Player and its inventory.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	private final List<ItemStack> items = new ArrayList<>();

	public Player(String name, boolean op) { super(name, op); }
	public Player getInventory() { return this; }
	public List<ItemStack> getContents() { return items; }
	public void addItem(ItemStack stack) { items.add(stack); }
	/**
	 * The first stored item counts as held, unlike Bukkit's selected slot.
	 */
	public ItemStack getItemInHand() { return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0); }
	public void sendMessage(String message) { super.sendMessage(getName() + ": " + message); }
}
