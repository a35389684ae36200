/*
 * Cancels suffocation damage to villagers, such as being stuck inside solid blocks, when
 * DisableSuffocationDamage is true.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Suffocation implements Listener {
	private SecurityVillagers plugin;
	public Suffocation(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		// The nested ifs short-circuit, so non-villagers and other causes return before the
		// configuration is read.
		if(ent instanceof Villager)
			if(e.getCause() == DamageCause.SUFFOCATION)
				if(plugin.getConfig().getBoolean("DisableSuffocationDamage"))
					e.setCancelled(true);
	}
}
