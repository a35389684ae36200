/*
 * Cancels MAGIC damage to villagers when DisableMagicDamage is true, reading the setting from the
 * plugin's configuration on each damage event.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Magic implements Listener {
	private SecurityVillagers plugin;
	public Magic(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		// Poison has its own cause and listener, so this flag does not cover it.
		if(ent instanceof Villager)
			if(e.getCause() == DamageCause.MAGIC)
				if(plugin.getConfig().getBoolean("DisableMagicDamage"))
					e.setCancelled(true);
	}
}
