/*
 * Guards villager interactions on a Bukkit server, driven by settings read from Variables and by
 * player permissions. Right-clicking a villager can select it into plugin.listSelected (keyed by
 * player name), toggle its age, or be blocked for trading or spawn-egg use under faction or
 * per-world rules. The listener also cancels villager spawns, blocks right-clicking blocks with a
 * matching spawn egg, and tells permitted players about an update on join. Selections are dropped
 * on quit or kick.
 */
package me.galronor.securityvillagers.listeners;

import me.galronor.securityvillagers.SecurityVillagers;
import me.galronor.securityvillagers.addons.FactionsHandler;
import me.galronor.securityvillagers.configuration.Messages;
import me.galronor.securityvillagers.configuration.Variables;

import org.bukkit.Material;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {
	/**
	 * Plugin instance that supplies listSelected, sendMessage and the update fields.
	 */
	SecurityVillagers plugin;
	
	public PlayerListener(SecurityVillagers instance){
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event){
		// Only villagers go on, which lets the later casts to Villager and Ageable succeed.
		if(!(event.getRightClicked() instanceof Villager))
			return;
		// The four checks below are independent, so a single click can run several of them, each
		// possibly sending a message and cancelling the event.
		Player player = event.getPlayer();
		
		// Select villager ---------
		if(player.getItemInHand().getTypeId() == Variables.select_item && Variables.select_enabled){
			// With faction protection on and no bypass, selection needs FactionsHandler.canHit at
			// the villager's location. Otherwise it always succeeds. Putting under the player's
			// name replaces that player's earlier selection.
			if(Variables.faction_enable && Variables.faction_preventinteract && !player.hasPermission("securityvillagers.admin.bypass")){
				if(FactionsHandler.canHit(player, event.getRightClicked().getLocation())){
					plugin.listSelected.put(player.getName(), (Villager) event.getRightClicked());
					plugin.sendMessage(player,Messages.selected);
					event.setCancelled(true);
				}
			} else {
				plugin.listSelected.put(player.getName(), (Villager) event.getRightClicked());
				plugin.sendMessage(player,Messages.selected);
				event.setCancelled(true);
			}
		}
			
		// Convert villager age -----------
		if(player.getItemInHand().getTypeId() == Variables.converter_item && Variables.converter_enabled
				&& (Variables.converter_worlds.contains(event.getPlayer().getLocation().getWorld().getName())
						|| Variables.converter_worlds.contains("*"))
				&& player.hasPermission("securityvillagers.admin.changeage")){
			// Toggles the age, but only when the converter world list holds the player's world
			// name or "*".
			if(((Ageable) event.getRightClicked()).isAdult()){
				((Ageable) event.getRightClicked()).setBaby();
				plugin.sendMessage(player,Messages.convert_to_baby);
			} else {
				((Ageable) event.getRightClicked()).setAdult();
				plugin.sendMessage(player,Messages.convert_to_adult);
			}
			// Cancelling stops the conversion click from also acting as a normal interaction.
			event.setCancelled(true);
		}
		
		// Anti Interact
		if(player.getItemInHand().getType() != Material.MONSTER_EGG){
			// For any item other than a spawn egg, the faction rule wins when it applies. The
			// world trade rule is checked only when faction prevention is off or the player has
			// bypass. For example, with both faction flags on and no bypass, the world list is
			// ignored.
			if(Variables.faction_enable && Variables.faction_preventinteract && !player.hasPermission("securityvillagers.admin.bypass")){
				if(!FactionsHandler.canHit(player, event.getRightClicked().getLocation())){
					plugin.sendMessage(player,Messages.interact_trade);
					event.setCancelled(true);
				}
			} else if(Variables.world_interact_trade && 
					(Variables.world_interact_worlds.contains(event.getPlayer().getLocation().getWorld().getName()) || Variables.world_interact_worlds.contains("*"))){
				if(!player.hasPermission("securityvillagers.trade")){
					plugin.sendMessage(player,Messages.interact_trade);
					event.setCancelled(true);
				}
			}
		}
		
		// Same precedence as the trade check, but it uses the egg flag and the
		// securityvillagers.egg permission.
		if(player.getItemInHand().getType() == Material.MONSTER_EGG){
			if(Variables.faction_enable && Variables.faction_preventinteract && !player.hasPermission("securityvillagers.admin.bypass")){
				if(!FactionsHandler.canHit(player, event.getRightClicked().getLocation())){
					plugin.sendMessage(player,Messages.interact_egg);
					event.setCancelled(true);
				}
			} else if(Variables.world_interact_egg &&
					(Variables.world_interact_worlds.contains(event.getPlayer().getLocation().getWorld().getName()) || Variables.world_interact_worlds.contains("*"))){
				if(!player.hasPermission("securityvillagers.egg")){
					plugin.sendMessage(player,Messages.interact_egg);
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onEntitySpawn(EntitySpawnEvent event){
		Entity entity = event.getEntity();
		// Cancels every villager spawn of any cause while prevent_spawn is set.
		if(entity instanceof Villager && Variables.prevent_spawn){
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		// Template for isSimilar, which compares type, data and meta but not amount, so a stack of
		// any size with data 120 matches.
		ItemStack item = new ItemStack(Material.MONSTER_EGG, 1, (short) 120);
		if(event.getPlayer().getItemInHand().isSimilar(item) && event.getAction() == Action.RIGHT_CLICK_BLOCK){
			// Unlike the entity check, this consults no world list, so it applies in every world.
			if(Variables.world_interact_egg){
				plugin.sendMessage(event.getPlayer(),Messages.interact_egg);
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		// Update
		if(player.hasPermission("securityvillagers.admin.updates") && Variables.warnupdates && plugin.updateavailable){
			// Message update available
			plugin.sendMessage(player,
					Messages.availableupdate.replace("%version%", plugin.newversion).replace("%thisversion%", plugin.getDescription().getVersion()));
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		// Clears the departing player's selection so entries don't outlive the session.
		if(plugin.listSelected.containsKey(event.getPlayer().getName()))
			plugin.listSelected.remove(event.getPlayer().getName());
	}
	
	@EventHandler
	public void onPlayerKick(PlayerKickEvent event){
		// Kicks are handled separately from quits, with the same cleanup.
		if(plugin.listSelected.containsKey(event.getPlayer().getName()))
			plugin.listSelected.remove(event.getPlayer().getName());
	}
}
