package me.galronor.securityvillagers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

import me.galronor.securityvillagers.configuration.Messages;
import me.galronor.securityvillagers.configuration.Variables;
import me.galronor.securityvillagers.listeners.CommandListener;
import me.galronor.securityvillagers.listeners.DamageListener;
import me.galronor.securityvillagers.listeners.PlayerListener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Every listener gets this instance to read the config and the shared selection
 * map.
 */
public class SecurityVillagers extends JavaPlugin {
	// Selected villager of each player, keyed by player name
	public HashMap<String, Villager> listSelected = new HashMap<String, Villager>();
	/**
	 * Set once by the update check in onEnable and read when a player joins.
	 */
	public boolean updateavailable = false;
	public String newversion = "";

	@Override
	public void onEnable() {

		System.out.println("[SecurityVillagers] Enable!");
		// Without registering these listeners, their handlers are never called.
		Listener[] listeners = { new Kill(this), new Trade(this), new Drowning(this), new Explosion(this), new Fall(this),
				new FallingBlock(this), new Fire(this), new Magic(this), new Poison(this), new Suffocation(this),
				new DamageListener(this), new PlayerListener(this) };
		// All of these handlers run for the same event, so several of them can cancel one hit or
		// click.
		for (Listener listener : listeners)
			getServer().getPluginManager().registerEvents(listener, this);
		getCommand("securityvillagers").setExecutor(new CommandListener(this));

		// Basic configuration

		saveDefaultConfig();
		// This must run before the update check below, which reads Variables.update_url.
		reloadConfiguration();

		// Metrics
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			System.out.println("[SecurityVillagers] Metrics Failed! :(");
		}

		// Updates: the first line at update.url is the newest version
		if (!Variables.update_url.isEmpty()) {
			// The check runs before onEnable returns. Any failure, including an empty response
			// that makes nextLine throw, is only logged and leaves updateavailable false.
			try (Scanner scanner = new Scanner(new URL(Variables.update_url).openStream())) {
				String version = scanner.nextLine().trim();
				// Any difference counts as an update, not only a higher version: "1.2" against
				// "1.2.0" sets the flag.
				updateavailable = !version.equals(getDescription().getVersion());
				newversion = version;
			} catch (Exception e) {
				System.out.println("[SecurityVillagers] Update check failed: " + e);
			}
		}
	}

	@Override
	public void onDisable() {

		System.out.println("[SecurityVillagers] Disabled!");
	}

	public void sendMessage(Player player, String message) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}

	/**
	 * Reads config.yml again. Each field of Variables comes from the path of its name with '_' as
	 * a level, each field of Messages from messages.<name>.
	 */
	public void reloadConfiguration() {
		reloadConfig();
		try {
			// A missing path gives null, and Field.set then throws IllegalArgumentException for a
			// boolean or int field. The catch below does not handle it.
			for (Field field : Variables.class.getFields())
				field.set(null, getConfig().get(field.getName().replace('_', '.')));
			for (Field field : Messages.class.getFields())
				field.set(null, getConfig().getString("messages." + field.getName()));
		} catch (IllegalAccessException e) {
			// These fields are public static, so access errors are not expected. Any that occurs
			// is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}
}
