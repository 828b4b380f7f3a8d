/*
 * Keeps an in-memory list of placed blocks and saves the whole object to placed.dat in the
 * plugin's data folder using Java serialization. The constructor builds the file path. load
 * replaces the path and the list with the stored copy when the file exists, and save writes them
 * back. track, addBlock and removeBlock all find blocks through compare.
 */
package me.plugs.bpick;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;

public class Database implements Serializable {

	private static final long serialVersionUID = 1L;

	private String file = "placed.dat";
	private List<TempBlock> placed = new ArrayList<TempBlock>();

	public Database(JavaPlugin plugin) {
		// Turns the bare file name into a path inside the data folder; load later overwrites it
		// with the path stored in the file.
		file = new File(plugin.getDataFolder(), file).getPath();

		if (!plugin.getDataFolder().exists()) plugin.getDataFolder().mkdirs();
	}

	public void save(JavaPlugin plugin) {
		File file = new File(this.file);
		if (!file.exists()) try { file.createNewFile(); } catch (IOException e) { e.printStackTrace(); }
		try {
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(this);

			oos.close();
		} catch (IOException e) { e.printStackTrace(); }
	}

	public void load(JavaPlugin plugin) {
		File file = new File(this.file);
		if (!file.exists()) return;
		try {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
			Database db = (Database) ois.readObject();
			this.file = db.file;
			this.placed = db.placed;

			ois.close();
		} catch (IOException e) { e.printStackTrace(); }
		catch (ClassNotFoundException e) { e.printStackTrace(); }
	}

	/**
	 * Matches only when x, y and z are equal and both worlds are the same object, since the worlds
	 * are compared with ==.
	 */
	public boolean compare(Block one, TempBlock two) {
		if (one.getX() == two.getBlock().getX() && one.getY() == two.getBlock().getY() &&
			one.getZ() == two.getBlock().getZ() && one.getWorld() == two.getBlock().getWorld()) return true;
		return false;
	}

	public boolean track(Block block) {
		for (int i = 0; i < placed.size(); i++) {
			if (compare(block, placed.get(i))) return true;
		}
		return false;
	}

	public void addBlock(Block block) {
		placed.add(new TempBlock(block));

		// A threshold of -1 means there is no cap. Otherwise the oldest entry is dropped: with a
		// threshold of 3, the fourth add makes the size 4 and removes index 0. Each call removes
		// at most one entry.
		if (Main.Threshold() != -1 && placed.size() > Main.Threshold()) placed.remove(0);
	}

	public void removeBlock(Block block) {
		// Only the first match is removed, so a duplicate entry for the same block stays tracked.
		for (int i = 0; i < placed.size(); i++) {
			if (compare(block, placed.get(i))) {
				placed.remove(i);
				break;
			}
		}
	}

	public void reset() {
		placed.clear();
	}

	public List<TempBlock> getPlaced() {
		return placed;
	}
}
