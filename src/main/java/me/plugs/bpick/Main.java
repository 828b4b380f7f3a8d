/*
 * Connects the placed-block database to the plugin lifecycle and handles two commands. onEnable
 * builds and loads the database, then copies the SPBDatabase flag and the Threshold limit from the
 * config into static fields that the static getters expose. It then passes the plugin and the
 * colour-translated lore to BPickFixed. onDisable saves the database. bountiful gives a named
 * diamond pickaxe with the configured lore to an online player, and bdbreset empties the database
 * and rewrites its file.
 */
package me.plugs.bpick;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static FileConfiguration config;

	/**
	 * These are static so code without a plugin reference can read them; until onEnable runs they
	 * hold their defaults.
	 */
	private static boolean useDatabase = false;
	public static Database getDatabase() {
		return database;
	}
	public static boolean UseDatabase() { return useDatabase; }

	private static int max = -1;
	public static int Threshold() {
		return max;
	}
	private static Database database = null;
	public void onEnable() {
		//initialize database
		database = new Database(this);
		// The stored blocks are loaded before the config is read, so they are loaded whatever the
		// SPBDatabase setting is.
		database.load(this);

		config = getConfig();
		// Writes the bundled config.yml only when none exists, so the Customise values below come
		// from the existing file or the defaults.
		saveDefaultConfig();

		useDatabase = config.getBoolean("Customise.SPBDatabase");
		max = config.getInt("Customise.Threshold");
		getWorldGuard();
		// Each & in the configured lore becomes §, the legacy colour prefix; onCommand does the
		// same conversion, so both places produce the same lore text.
		new BPickFixed(this, config.getString("Customise.Lore").replace("&", "§"));
	}
	public void onDisable() {
		database.save(this);
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// The tool is rebuilt on every command call, bdbreset included, from the current lore
		// setting.
		ItemStack tools = new ItemStack(Material.DIAMOND_PICKAXE);
		ItemMeta toolsMeta = tools.getItemMeta();
		toolsMeta.setDisplayName("Bountiful Pickaxe");
		toolsMeta.setLore(Arrays.asList(new String[] {config.getString("Customise.Lore").replace("&", "§")}));
		tools.setItemMeta(toolsMeta);

		if (sender instanceof Player) {
			if (command.getName().equalsIgnoreCase("bountiful")) {
				if (sender.hasPermission("bountiful.admin")) {
					Player target = null;
					// With no arguments args[0] throws; the exception is swallowed, target stays
					// null, and the length check below reports the missing argument.
					try {
						target = Bukkit.getServer().getPlayer(args[0]);
					} catch (Exception e) {}
					if (args.length < 1) {
						sender.sendMessage(ChatColor.DARK_RED + "Need more arguments!");
						sender.sendMessage(ChatColor.DARK_RED + "/bountiful <player>");
						return true;
					}
					else if (args.length == 1) {
						if (target == null) {
							sender.sendMessage(ChatColor.DARK_RED + "No player found!");
							return true;
						}
						else {
							sender.sendMessage(ChatColor.DARK_GREEN +"Bountiful tool has been given to " + target.getName());
							target.getInventory().addItem(tools);
							return true;
						}
					}
					else if (args.length > 1) {
						sender.sendMessage(ChatColor.DARK_RED + "To many arguments!");
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "You do NOT have permission to use this command!");
					return true;
				}
			} else if (command.getName().equalsIgnoreCase("bdbreset")) {
				if (sender.hasPermission("bountiful.admin")) {
					// Reset and then save overwrite the file with an empty list; load then reads
					// that file back into this instance.
					database.reset();
					database.save(this);
					database.load(this);
					sender.sendMessage(ChatColor.DARK_GREEN + "Database was reset to 0 blocks placed!");
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "You do NOT have permission to use this command!");
					return true;
				}
			}
		} else if (!(sender instanceof Player)) {
			if (command.getName().equalsIgnoreCase("bountiful")) {
					Player target = null;
					try {
						target = Bukkit.getServer().getPlayer(args[0]);
					} catch (Exception e) {}
					if (args.length < 1) {
						sender.sendMessage(ChatColor.DARK_RED + "Need more arguments!");
						sender.sendMessage(ChatColor.DARK_RED + "/bountiful <player>");
						return true;
					}
					else if (args.length == 1) {
						if (target == null) {
							sender.sendMessage(ChatColor.DARK_RED + "No player found!");
							return true;
						}
						else {
							sender.sendMessage(ChatColor.DARK_GREEN + "Bountiful tool has been given to " + target.getName());
							target.getInventory().addItem(tools);
							return true;
						}
					}
					else if (args.length > 1) {
						sender.sendMessage(ChatColor.DARK_RED + "To many arguments!");
						return true;
					}
			} else if (command.getName().equalsIgnoreCase("bdbreset")) {
				database.reset();
				database.save(this);
				database.load(this);
				sender.sendMessage(ChatColor.DARK_GREEN + "Database was reset to 0 blocks placed!");
				return true;
			}
		}

		// Returning false for an unhandled command makes Bukkit show that command's usage message.
		return false;
	}

	/**
	 * Looks up WorldGuard by plugin name and returns null when it is absent or is not a
	 * WorldGuardPlugin.
	 */
	public static WorldGuardPlugin getWorldGuard() {
		Plugin worldGuard = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");

		if ((worldGuard == null) || !(worldGuard instanceof WorldGuardPlugin)) {
			return null;
		}

		return (WorldGuardPlugin) worldGuard;
	}
}
