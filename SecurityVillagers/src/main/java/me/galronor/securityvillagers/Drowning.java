/*
 * Cancels drowning damage to villagers when the DisableDrowningDamage setting is true, leaving
 * other entities and damage causes untouched.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Drowning implements Listener {
	private SecurityVillagers plugin;
	public Drowning(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		// The flag is read on every event, so a reloaded setting applies without registering the
		// listener again.
		Entity ent = e.getEntity();
		if(ent instanceof Villager)
			if(e.getCause() == DamageCause.DROWNING)
				if(plugin.getConfig().getBoolean("DisableDrowningDamage"))
					e.setCancelled(true);
	}
}
