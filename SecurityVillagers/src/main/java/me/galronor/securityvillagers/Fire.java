/*
 * Cancels fire and lava damage to villagers, each under its own setting: DisableFireDamage covers
 * FIRE and FIRE_TICK, and DisableLavaDamage covers LAVA.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Fire implements Listener {
	private SecurityVillagers plugin;
	public Fire(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		if(ent instanceof Villager) {
			if(e.getCause() == DamageCause.FIRE || e.getCause() == DamageCause.FIRE_TICK)
				if(plugin.getConfig().getBoolean("DisableFireDamage"))
					e.setCancelled(true);
			// This check is independent of the fire check: with DisableFireDamage true but
			// DisableLavaDamage false, lava damage still goes through.
			if(e.getCause() == DamageCause.LAVA)
				if(plugin.getConfig().getBoolean("DisableLavaDamage"))
					e.setCancelled(true);
		}
	}
}
