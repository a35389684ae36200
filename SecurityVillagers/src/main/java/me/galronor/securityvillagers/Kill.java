/*
 * Guards villagers against damage dealt by other entities, using two handlers registered for the
 * same hits. The first reads flat keys of config.yml on every event. It cancels touches and arrows
 * from players who lack the matching permission, and any hit by a zombie, wither or wither skull.
 * It never returns early, so each check runs and any one of them can cancel. The second ignores
 * the configuration and cancels every player hit unless the player holds securityvillagers.kill,
 * sending a fixed message.
 */
package me.galronor.securityvillagers;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class Kill implements Listener {
	private SecurityVillagers plugin;
	public Kill(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		Entity villager = e.getEntity();
		if(villager instanceof Villager) {
			if(e.getDamager() instanceof Player) {
				Player p = (Player)e.getDamager();
				// Both the config flag and the missing permission are needed. With
				// DisableTouchDamage false this block does nothing, and only the second handler
				// judges the hit.
				if(plugin.getConfig().getBoolean("DisableTouchDamage") && !p.hasPermission("securityvillagers.touchkill")) {
					e.setCancelled(true);
					if(plugin.getConfig().getBoolean("AllowTouchMessage"))
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("TouchMessage")));
				}
			}
			if(e.getDamager() instanceof Arrow) {
				Arrow arr = (Arrow)e.getDamager();
				// Arrows may also come from skeletons or dispensers
				if(arr.getShooter() instanceof Player) {
					Player p = (Player)arr.getShooter();
					if(plugin.getConfig().getBoolean("DisableArrowDamage") && !p.hasPermission("securityvillagers.arrowkill")) {
						e.setCancelled(true);
						if(plugin.getConfig().getBoolean("AllowArrowMessage"))
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ArrowMessage")));
					}
				}
			}
			if(e.getDamager() instanceof Zombie)
				if(plugin.getConfig().getBoolean("DisableZombieDamage"))
					e.setCancelled(true);
			if(e.getDamager() instanceof Wither)
				if(plugin.getConfig().getBoolean("DisableWitherDamage"))
					e.setCancelled(true);
			// A wither skull is a separate damager from the wither, yet it reads the same
			// DisableWitherDamage key.
			if(e.getDamager() instanceof WitherSkull)
				if(plugin.getConfig().getBoolean("DisableWitherDamage"))
					e.setCancelled(true);
		}
	}

    @EventHandler
    public void onEntityDamage (final EntityDamageEvent event) {
        if (event.getEntity() instanceof Villager && event instanceof EntityDamageByEntityEvent
                && ((EntityDamageByEntityEvent) event).getDamager() instanceof Player) {
            final Player attacker = (Player)((EntityDamageByEntityEvent) event).getDamager();
            if (!attacker.hasPermission("securityvillagers.kill")) {
                event.setCancelled (true);
                attacker.sendMessage(ChatColor.WHITE + "[SecurityVillagers]" + ChatColor.DARK_RED + " You can't kill Villagers!");
            }
        }
    }
}
