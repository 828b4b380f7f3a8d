// Stand-in for the Minecraft server, also its only world; console lines drive it.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.enchantments.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Bukkit {
	private static Bukkit server;
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private JavaPlugin plugin;

	public static Bukkit getServer() { return server; }
	public Player getPlayer(String name) { return players.get(name); }
	/**
	 * Ignores the name, so every world name gives this one world; Bukkit gives null for unknown
	 * names.
	 */
	public Bukkit getWorld(String name) { return this; }
	public String getName() { return "world"; }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(x, y, z)); }
	public Bukkit getPluginManager() { return this; }
	/**
	 * Always null, while Bukkit returns a loaded plugin of that name.
	 */
	public Plugin getPlugin(String name) { return null; }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		server.plugin.init((String) description.get("name"));
		server.plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			try {
				server.run(line.split(" "));
			} catch (Exception e) {
				System.out.println(e.getCause() == null ? e : e.getCause());
			}
		}
		server.plugin.onDisable();
	}

	private void run(String[] words) throws Exception {
		Player player = players.get(words.length > 1 ? words[1] : "");
		switch (words[0]) {
		case "join": players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"))); break;
		case "as": command(player, Arrays.copyOfRange(words, 2, words.length)); break;
		case "enchant": player.getItemInHand().addUnsafeEnchantment(Enchantment.valueOf(words[2]), Integer.parseInt(words[3])); break;
		case "inventory": player.getContents().forEach(item -> player.sendMessage(item.toString())); break;
		case "place":
		case "break":
			Block block = getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
			if (words[0].equals("place")) {
				block.setType(Material.valueOf(words[5]));
				call(new BlockPlaceEvent(block));
			} else {
				call(new BlockBreakEvent(block, player));
				// Drops go straight into the player's inventory, rather than into the world as in
				// Bukkit.
				block.getDrops(player.getItemInHand()).forEach(player::addItem);
				block.setType(Material.AIR);
			}
			break;
		default: command(new CommandSender("CONSOLE", true), words);
		}
	}

	private void command(CommandSender sender, String[] words) {
		if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage("Unknown command");
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
}
