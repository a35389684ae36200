/*
 * Cancels fall damage to villagers while DisableFallDamage is true; any other entity or cause is
 * left alone.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Fall implements Listener {
	private SecurityVillagers plugin;
	public Fall(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		// The checks run cheapest first, so the config is looked up only for villagers taking fall
		// damage.
		if(ent instanceof Villager)
			if(e.getCause() == DamageCause.FALL)
				if(plugin.getConfig().getBoolean("DisableFallDamage"))
					e.setCancelled(true);
	}
}
