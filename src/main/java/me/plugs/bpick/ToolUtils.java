/*
 * Wears down the player's held item by one durability point; if it has the durability enchantment,
 * getUnbreaking applies that point only with probability 1/(level+1).
 */
package me.plugs.bpick;

import java.util.Random;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ToolUtils {
	
	// Destructive Damages Tool
	public static void DamageTool(Player player) {
		if (player.getInventory().getItemInHand().containsEnchantment(Enchantment.DURABILITY)) {
			getUnbreaking(player.getItemInHand().getEnchantmentLevel(Enchantment.DURABILITY), player.getItemInHand());
		} else {
			player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability()  + 1));
		}
	}
	
	public static void getUnbreaking(int unbreakingLevel, ItemStack hand) {
		Random r = new Random();
		// Level 3 gives 0.25, so about one use in four causes wear.
		double chance = 1.0 / (unbreakingLevel + 1);
		if(r.nextFloat() < chance) {
			hand.setDurability((short) (hand.getDurability() + 1));
		}
	}
	public static int getFortune(int fortuneLevel) {
		int bonus = 1;
		if(fortuneLevel >= 1) {
			 // Integer division runs first, so level 3 gives bonus 1, then adds 0 to 2 plus 0 or
			 // 1.
			 bonus = (Math.round(fortuneLevel/2));
			return bonus + (new Random().nextInt(fortuneLevel) + new Random().nextInt(2));
		
		} else if (fortuneLevel > 1000) {
			bonus = (Math.round(fortuneLevel/2));
			return bonus + (new Random().nextInt(fortuneLevel) + new Random().nextInt(2));

	}
		// Levels below 1 return 1.
		return bonus;
	}
}
