// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.*;

public class JavaPlugin implements Plugin {
	private File dataFolder;

	public void init(String name) { dataFolder = new File("plugins", name); }
	public File getDataFolder() { return dataFolder; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	/**
	 * Re-reads the file on every call; Bukkit caches the loaded config until reloadConfig.
	 */
	public FileConfiguration getConfig() {
		try {
			return new FileConfiguration(new Yaml().load(config().exists() ? new FileInputStream(config()) : getClass().getResourceAsStream("/config.yml")));
		} catch (IOException e) { throw new RuntimeException(e); }
	}

	public void saveDefaultConfig() {
		try { if (!config().exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), config().toPath()); } catch (IOException e) { throw new RuntimeException(e); }
	}

	private File config() { return new File(dataFolder, "config.yml"); }
}
