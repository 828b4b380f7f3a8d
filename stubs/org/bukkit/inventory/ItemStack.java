// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private short durability;
	private ItemMeta meta = new ItemMeta();
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) { this.type = type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }
	/**
	 * Returns the stored meta itself; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public boolean containsEnchantment(Enchantment enchantment) { return enchantments.containsKey(enchantment); }
	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	/**
	 * Custom compact text that ServerTest matches against, not Bukkit's format.
	 */
	public String toString() { return amount + " " + type + (meta.getLore() == null ? "" : " " + meta.getLore()) + (enchantments.isEmpty() ? "" : " " + enchantments) + (durability == 0 ? "" : " damage " + durability); }
}
