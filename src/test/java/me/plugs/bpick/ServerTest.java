/*
 * Tests the plugin by feeding console lines to the console-driven server and matching everything
 * it prints against regular expressions. Each run boots a fresh server, yet the placed-block test
 * shows tracking surviving a restart.
 */
package me.plugs.bpick;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ServerTest {
	private static String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Swaps in the input and captures stdout before Bukkit.main runs, so the result holds all
		// output of that run.
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	@Test
	public void commands() throws Exception {
		// Alex holds a fortune stone without the lore line, so his breaks give single stones only.
		assertTrue(run("join Alex\njoin Steve op\nbountiful\nbountiful Nobody\nbountiful Steve x\nas Alex bountiful Steve\nas Alex bdbreset\nas Steve bountiful Steve\nas Steve bdbreset\nbreak Steve 0 0 0\ninventory Steve\nbreak Alex 0 0 1\nenchant Alex LOOT_BONUS_BLOCKS 3\nbreak Alex 0 0 2\ninventory Alex").matches(
				"§4Need more arguments!\n§4/bountiful <player>\n§4No player found!\n§4To many arguments!\n(Alex: §cYou do NOT.*\n){2}"
				+ "Steve: §2Bountiful tool.* Steve\nSteve: §2Database was reset.*\nSteve: 1 DIAMOND_PICKAXE \\[§6Bountiful]\nSteve: 1 STONE\nAlex: 1 STONE \\{.*}\nAlex: 1 STONE\n"));
	}

	@Test
	public void fortuneBonusButNotForPlacedBlocks() throws Exception {
		run("join Steve\nplace Steve 1 2 3 DIRT");
		// Two bonus breaks leave damage 2, and block 1 2 3, placed in the previous run, gives one
		// stone. Forty breaks with DURABILITY 2 must end at a damage other than 2.
		assertTrue(run("join Steve\nbountiful Steve\nenchant Steve LOOT_BONUS_BLOCKS 3\nbreak Steve 1 2 3\nbreak Steve 0 0 1\nbreak Steve 0 0 2\ninventory Steve\nenchant Steve DURABILITY 2" + new String(new char[40]).replace("\0", "\nbreak Steve 0 0 0") + "\ninventory Steve\nplace Steve 1 2 3 DIRT\nbdbreset")
				.matches("(?s).*} damage 2\nSteve: 1 STONE(\nSteve: [1-4] STONE\nSteve: 1 STONE){2}\n.*} damage (?!2\n).*"));
		run("");
		assertTrue(Main.getDatabase().getPlaced().isEmpty());
	}

	@Test
	public void thresholdDropsOldestBlock() throws Exception {
		File config = new File("plugins/BountifulPickaxe/config.yml");
		run("");
		Files.write(config.toPath(), "Customise: {Lore: '&aGold', SPBDatabase: true, Threshold: 2}".getBytes());
		run("join Steve\nplace Steve 1 0 0 DIRT\nplace Steve 2 0 0 DIRT\nplace Steve 3 0 0 DIRT");
		// With Threshold 2, placing x 1, 2 and 3 drops the oldest, so x 2 comes first.
		assertTrue(Main.getDatabase().getPlaced().get(0).getBlock().getX() == 2);
		config.delete();
	}
}
