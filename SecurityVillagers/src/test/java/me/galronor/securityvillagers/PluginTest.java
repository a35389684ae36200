/*
 * Gives each test a plug-in loaded into a fresh server rooted in a temporary folder. The setup has
 * one world, a villager at (0, 0) and a player named Steve two blocks away. Tests call load first,
 * then fire events with call and click, and read replies with told.
 */
package me.galronor.securityvillagers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plug-in through the stand-in server from plugin.yml, as a server loads it.
 */
public abstract class PluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;
	protected SecurityVillagers plugin;
	protected World world = new World("world");
	protected Villager villager = new Villager(new Location(world, 0, 0));
	protected Player player = new Player("Steve", new Location(world, 2, 0));

	// config: YAML written to the data folder over the defaults; null keeps the defaults
	protected void load(String config) throws Exception {
		// The file is written before the server loads the plug-in, so saveDefaultConfig finds it
		// and keeps it.
		if (config != null)
			writeConfig(config);
		server = new Server(folder.getRoot());
		plugin = (SecurityVillagers) server.loadPlugin(getClass().getClassLoader());
	}

	protected void writeConfig(String config) throws Exception {
		File file = new File(folder.getRoot(), "SecurityVillagers/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes("UTF-8"));
	}

	protected boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	protected boolean click(Player who, Material item) {
		who.setItemInHand(new ItemStack(item));
		return call(new PlayerInteractEntityEvent(who, villager));
	}

	// The messages without colour codes; clears them
	protected String told(List<String> messages) {
		// Removes each section sign and the character after it, leaving the list's "[a, b]" form.
		// Clearing the list means the next call sees only new messages.
		String text = messages.toString().replaceAll("\u00A7.", "");
		messages.clear();
		return text;
	}
}
