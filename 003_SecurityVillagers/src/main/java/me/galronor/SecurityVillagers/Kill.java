package me.galronor.SecurityVillagers;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Kill extends JavaPlugin implements Listener {
	public Logger log = Logger.getLogger("Minecraft");

	public void onEnable() {

		System.out.println("[SecurityVillagers] Enable!");
		// This class is both the plugin and its own listener.
		getServer().getPluginManager().registerEvents(this, this);

		// Basic configuration

		saveDefaultConfig();

		// Metrics
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			System.out.println("[SecurityVillagers] Metrics Failed! :(");
		}
	}

	@Override
	public void onDisable() {

		System.out.println("[SecurityVillagers] Disabled!");
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Villager) {

			if (event.getDamager() instanceof Player) {
				Player p = (Player) event.getDamager();
				// Holders of the bypass permission keep full damage and get no message.
				if (getConfig().getBoolean("DisableTouchDamage") && !p.hasPermission("securityvillagers.touchkill")) {
					event.setCancelled(true);
					if (getConfig().getBoolean("AllowTouchMessage"))
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("TouchMessage")));
				}
			}
			// Only arrows whose shooter is a player are checked; arrows from other sources still
			// hurt villagers.
			if (event.getDamager() instanceof Arrow && ((Arrow) event.getDamager()).getShooter() instanceof Player) {
				Arrow arrow = (Arrow) event.getDamager();
				Player p = (Player) arrow.getShooter();
				if (getConfig().getBoolean("DisableArrowDamage") && !p.hasPermission("securityvillagers.arrowkill")) {
					event.setCancelled(true);
					if (getConfig().getBoolean("AllowArrowMessage"))
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ArrowMessage")));
				}
			}
			// Mob damage has no permission bypass or message, since no player is involved.
			if (event.getDamager() instanceof Zombie && getConfig().getBoolean("DisableZombieDamage"))
				event.setCancelled(true);
			if (event.getDamager() instanceof Wither && getConfig().getBoolean("DisableWitherDamage"))
				event.setCancelled(true);
			// Ranged wither attacks arrive with the skull as damager, not the Wither, so both
			// share the DisableWitherDamage switch.
			if (event.getDamager() instanceof WitherSkull && getConfig().getBoolean("DisableWitherDamage"))
				event.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
		Player p = event.getPlayer();
		// Clicks made while holding a monster egg are never cancelled, whatever DisableTrade says.
		if (event.getRightClicked() instanceof Villager)
			if (p.getItemInHand().getType() != Material.MONSTER_EGG)
				if (getConfig().getBoolean("DisableTrade") && !p.hasPermission("securityvillagers.trade")) {
					if (getConfig().getBoolean("AllowTradeMessage"))
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("TradeMessage")));
					event.setCancelled(true);
				}
	}

}
