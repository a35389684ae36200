/*
 * Cancels poison damage to villagers when DisablePoisonDamage is true, leaving other entities and
 * causes untouched.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Poison implements Listener {
	private SecurityVillagers plugin;
	public Poison(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		// If the DisablePoisonDamage key is missing and no defaults supply it, getBoolean reads
		// false and the poison damage is allowed.
		if(ent instanceof Villager)
			if(e.getCause() == DamageCause.POISON)
				if(plugin.getConfig().getBoolean("DisablePoisonDamage"))
					e.setCancelled(true);
	}
}
