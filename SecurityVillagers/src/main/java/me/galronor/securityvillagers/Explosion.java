/*
 * Cancels explosion damage to villagers, whether it comes from a block or an entity blast, when
 * DisableExplosionDamage is true.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class Explosion implements Listener {
	private SecurityVillagers plugin;
	public Explosion(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		// Both explosion causes share one flag, so they cannot be turned on or off separately.
		if(ent instanceof Villager)
			if(e.getCause() == DamageCause.BLOCK_EXPLOSION || e.getCause() == DamageCause.ENTITY_EXPLOSION)
				if(plugin.getConfig().getBoolean("DisableExplosionDamage"))
					e.setCancelled(true);
	}
}
