/*
 * Checks the faction rules of DamageListener and PlayerListener against the Factions board.
 * FACTIONS turns the flat keys and trade blocking off and every faction setting on.
 */
package me.galronor.securityvillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Test;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

public class FactionsHandlerTest extends PluginTest {
	private static final String FACTIONS = DamageListenerTest.EARLY_OFF + "DisableTrade: false, faction: {enable: true, preventhit: true, preventinteract: true}}";

	private boolean hit() {
		return call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK));
	}

	@Test
	public void hitsStoppedInOtherFactionsLand() throws Exception {
		load(FACTIONS);
		player.permissions.add("securityvillagers.kill");
		FLocation land = new FLocation(villager.getLocation());
		Board.setFactionAt(Faction.WILDERNESS, land);
		// Unclaimed land lets the hit through. Land of a faction the player is not in stops it,
		// and arrows are stopped as well.
		assertFalse(hit());
		Faction red = new Faction();
		Board.setFactionAt(red, land);
		assertTrue(hit());
		assertEquals("[You can't hit this villager.]", told(player.messages));
		assertTrue(call(new EntityDamageByEntityEvent(new Arrow(player.getLocation(), player), villager, DamageCause.PROJECTILE)));
		assertEquals("[You can't shoot this villager.]", told(player.messages));
		FPlayers.i.get(player).setFaction(red);
		assertFalse(hit());
		FPlayers.i.get(player).setFaction(new Faction());
		// securityvillagers.admin.bypass does not lift the faction rule, but securityvillagers.hit
		// does.
		player.permissions.add("securityvillagers.admin.bypass");
		assertTrue(hit());
		player.permissions.add("securityvillagers.hit");
		assertFalse(hit());
	}

	@Test
	public void interactStoppedInOtherFactionsLand() throws Exception {
		load(FACTIONS);
		// The claim is at (15, 15), not at the villager's own spot, yet it still stops the click,
		// so the board treats both positions as one piece of land.
		Board.setFactionAt(new Faction(), new FLocation(new Location(villager.getWorld(), 15, 15)));
		assertTrue(click(player, Material.STICK));
		assertEquals("[You can't trade with this villager.]", told(player.messages));
		assertTrue(click(player, Material.MONSTER_EGG));
		assertEquals("[You can't use spawn eggs here.]", told(player.messages));
		// The stopped click with the select item also selects nothing.
		assertFalse(plugin.listSelected.containsKey("Steve"));
	}
}
