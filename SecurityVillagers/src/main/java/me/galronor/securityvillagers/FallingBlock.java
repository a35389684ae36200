/*
 * Cancels damage that falling blocks deal to villagers when DisableFallingBlockDamage is true.
 */
package me.galronor.securityvillagers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class FallingBlock implements Listener {
	private SecurityVillagers plugin;
	public FallingBlock(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		Entity ent = e.getEntity();
		// Only the FALLING_BLOCK cause matches here, so plain FALL damage follows the separate
		// fall setting instead.
		if(ent instanceof Villager)
			if(e.getCause() == DamageCause.FALLING_BLOCK)
				if(plugin.getConfig().getBoolean("DisableFallingBlockDamage"))
					e.setCancelled(true);
	}
}
