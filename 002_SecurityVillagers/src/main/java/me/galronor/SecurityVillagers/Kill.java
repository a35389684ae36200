package me.galronor.SecurityVillagers;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Kill extends JavaPlugin implements Listener {
    @Override
    public void onEnable () {
        System.out.println("[SecurityVillagers] Enable!");
        // Without registering this listener, onEntityDamage is never called.
        getServer().getPluginManager().registerEvents (this, this);
    }
    @Override
    public void onDisable () {
        System.out.println("[SecurityVillagers] Disabled!");
    }
    @EventHandler
    public void onEntityDamage (final EntityDamageEvent event) {
        // Listens on the base EntityDamageEvent, so every damage event passes through here; only
        // damage dealt directly by a player survives the checks, so arrows, fire and mob attacks
        // are never cancelled.
        if (event.getEntity() instanceof Villager && event instanceof EntityDamageByEntityEvent
                && ((EntityDamageByEntityEvent) event).getDamager() instanceof Player) {
            final Player attack = (Player)((EntityDamageByEntityEvent) event).getDamager();
            // Cancelling drops the whole hit, not just lethal ones; players holding
            // securityvillagers.kill are left alone.
            if (!attack.hasPermission("securityvillagers.kill")) {
                event.setCancelled (true);
                attack.sendMessage(ChatColor.WHITE + "[SecurityVillagers]" + ChatColor.DARK_RED + " You can't kill Villagers!");
            }
        }
    }
}
