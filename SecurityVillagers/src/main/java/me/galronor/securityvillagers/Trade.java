/*
 * Cancels right-clicks on villagers when DisableTrade is true, blocking trade for players who lack
 * the securityvillagers.trade permission.
 */
package me.galronor.securityvillagers;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

@SuppressWarnings("deprecation")
public class Trade implements Listener {
	private SecurityVillagers plugin;
	public Trade(SecurityVillagers instance) { plugin = instance; }
	
	@EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();
        if(e.getRightClicked() instanceof Villager)
        	if(p.getItemInHand().getType() != Material.MONSTER_EGG)
        		if(plugin.getConfig().getBoolean("DisableTrade"))
        			if(!p.hasPermission("securityvillagers.trade")) {
        				// The '&' codes in TradeMessage become colours; the message is optional,
        				// but the cancel below runs either way.
        				if(plugin.getConfig().getBoolean("AllowTradeMessage"))
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("TradeMessage")));
                		e.setCancelled(true);
                	}
    }
}
