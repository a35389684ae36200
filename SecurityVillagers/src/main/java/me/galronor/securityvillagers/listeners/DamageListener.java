/*
 * Protects villagers by cancelling Bukkit damage and targeting events according to switches in
 * Variables. Each handler acts only in worlds named in world_damage_worlds, or in every world when
 * that list contains "*". Hits by players and arrows fired by players go first through a Factions
 * check when it is enabled and the player lacks the bypass permission. Otherwise they are blocked
 * by world rules unless the player has the hit or shoot permission. Mob attackers and
 * environmental causes each have their own on/off switch.
 */
package me.galronor.securityvillagers.listeners;

import me.galronor.securityvillagers.SecurityVillagers;
import me.galronor.securityvillagers.addons.FactionsHandler;
import me.galronor.securityvillagers.configuration.Messages;
import me.galronor.securityvillagers.configuration.Variables;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class DamageListener implements Listener {
	
	/**
	 * Plugin instance, used only to send messages to players.
	 */
	SecurityVillagers plugin;
	public DamageListener(SecurityVillagers instance)
	{
		plugin = instance;
	}
	
	@EventHandler
	public void onEntityTarget(EntityTargetLivingEntityEvent event)
	{
		// Only mobs targeting a villager are considered; players are never stopped from targeting.
		if (event.getTarget() instanceof Villager && !(event.getEntity() instanceof Player)) {
			if (Variables.prevent_target)
			{
				Entity damager = event.getEntity();
				// Zombies are the only targeting mob cancelled here, and only when both
				// prevent_target and damage_zombie are on.
				if (damager instanceof Zombie) {
					if (Variables.damage_zombie) {
						if (Variables.world_damage_worlds.contains(event.getEntity().getLocation().getWorld().getName()) || Variables.world_damage_worlds.contains("*")) {
							event.setCancelled(true);
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event)
	{
		if(event.getEntity() instanceof Villager)
		{
			Entity damager = event.getDamager();
			if(damager instanceof Player) {
				Player player = (Player) event.getDamager();
				// The faction path runs only when both faction switches are on and the player
				// lacks the bypass permission; in every other case, bypass holders included,
				// control passes to the world rule below.
				if (Variables.faction_enable && Variables.faction_preventhit && !player.hasPermission("securityvillagers.admin.bypass")) {
				    // If Factions says the player may not hit at the villager's location, the hit
				    // is cancelled with the hit message.
				    if(!FactionsHandler.canHit(player, event.getEntity().getLocation())) {
				    	plugin.sendMessage(player, Messages.interact_hit);
				    	event.setCancelled(true);
				    }
				} else if (Variables.world_damage_hit) {
					if (Variables.world_damage_worlds.contains(event.getEntity().getLocation().getWorld().getName()) || Variables.world_damage_worlds.contains("*")) {
						if (!player.hasPermission("securityvillagers.hit")) {
							plugin.sendMessage(player, Messages.interact_hit);
							event.setCancelled(true);
						}
					}

				}
			} else if (damager instanceof Arrow) {
				// An arrow shot by a player follows the same two paths as a melee hit, but uses
				// the shoot message and the securityvillagers.shoot permission.
				if(((Arrow) event.getDamager()).getShooter() instanceof Player){
					Player player = (Player) ((Arrow) event.getDamager()).getShooter();
					if (Variables.faction_enable && Variables.faction_preventhit && !player.hasPermission("securityvillagers.admin.bypass")) {
					    if(!FactionsHandler.canHit(player, event.getEntity().getLocation())) {
					    	plugin.sendMessage(player, Messages.interact_shoot);
					    	event.setCancelled(true);
					    }
					} else if (Variables.world_damage_arrow) {
						if (Variables.world_damage_worlds.contains(event.getEntity().getLocation().getWorld().getName()) || Variables.world_damage_worlds.contains("*")) {
							if (!player.hasPermission("securityvillagers.shoot")) {
								plugin.sendMessage(player, Messages.interact_shoot);
								event.setCancelled(true);
							}
						}
					}
				} else if (((Arrow) event.getDamager()).getShooter() instanceof Skeleton) {
					if (Variables.damage_skeleton) {
						if (Variables.world_damage_worlds.contains(event.getEntity().getLocation().getWorld().getName()) || Variables.world_damage_worlds.contains("*")) {
							event.setCancelled(true);
						}
					}
				}
			} else {
				// Other direct attackers: zombies and withers are handled; any other entity
				// damages the villager unchanged.
				if (damager instanceof Zombie) {
					if (Variables.damage_zombie) {
						if (Variables.world_damage_worlds.contains(event.getEntity().getLocation().getWorld().getName()) || Variables.world_damage_worlds.contains("*")) {
							event.setCancelled(true);
						}
					}
				} else if (damager instanceof Wither || damager instanceof WitherSkull) {
					if (Variables.damage_wither) {
						if (Variables.world_damage_worlds.contains(event.getEntity().getLocation().getWorld().getName()) || Variables.world_damage_worlds.contains("*")) {
							event.setCancelled(true);
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event)
	{
		if (event.getEntity() instanceof Villager)
		{
			// The world check wraps the whole switch, so no damage cause is blocked in worlds
			// outside the list unless "*" is present.
			if (Variables.world_damage_worlds.contains(event.getEntity().getWorld().getName()) || Variables.world_damage_worlds.contains("*")) {
				// Each cause is cancelled only when its own switch is on; FIRE and FIRE_TICK share
				// damage_fire, and both explosion causes share damage_explosion.
				switch (event.getCause()) {
					case CONTACT:
						if (Variables.damage_contact)
							event.setCancelled(true);
						break;
					case SUFFOCATION:
						if (Variables.damage_suffocation)
							event.setCancelled(true);
						break;
					case FALL:
						if (Variables.damage_fall)
							event.setCancelled(true);
						break;
					case FIRE:
					case FIRE_TICK:
						if (Variables.damage_fire)
							event.setCancelled(true);
						break;
					case MELTING:
						if (Variables.damage_melting)
							event.setCancelled(true);
						break;
					case LAVA:
						if (Variables.damage_lava)
							event.setCancelled(true);
						break;
					case DROWNING:
						if (Variables.damage_drowning)
							event.setCancelled(true);
						break;
					case BLOCK_EXPLOSION:
					case ENTITY_EXPLOSION:
						if (Variables.damage_explosion)
							event.setCancelled(true);
						break;
					case VOID:
						if (Variables.damage_void)
							event.setCancelled(true);
						break;
					case LIGHTNING:
						if (Variables.damage_lightning)
							event.setCancelled(true);
						break;
					case POISON:
						if (Variables.damage_poison)
							event.setCancelled(true);
						break;
					case MAGIC:
						if (Variables.damage_magic)
							event.setCancelled(true);
						break;
					case FALLING_BLOCK:
						if (Variables.damage_fallingblock)
							event.setCancelled(true);
						break;
					case THORNS:
						if (Variables.damage_thorns)
							event.setCancelled(true);
						break;
					// Causes not listed, such as entity attacks, are not changed here.
					default:
						break;
				}
			}
		}
	}
}
