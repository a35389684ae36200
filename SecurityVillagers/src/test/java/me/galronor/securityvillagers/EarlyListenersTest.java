/*
 * Checks Kill, Trade and the single-cause listeners through their flat config.yml keys. Most loads
 * set DamageListener's damage world list to nether while the villager stands in world.
 * DamageListener therefore leaves these events alone, and each outcome comes from the listener
 * under test.
 */
package me.galronor.securityvillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Test;

/**
 * Kill, Trade and the cause listeners, with DamageListener's world list elsewhere.
 */
public class EarlyListenersTest extends PluginTest {
	private static final String ELSEWHERE = "world: {damage: {worlds: [nether]}}\n";

	@Test
	public void touchDamageStopsPlayersWithoutTouchkill() throws Exception {
		load(ELSEWHERE);
		// Holding securityvillagers.kill keeps Kill's second handler quiet, so the only message is
		// the touch one.
		player.permissions.add("securityvillagers.kill");
		assertTrue(call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK)));
		assertEquals("[You can't hurt villagers!]", told(player.messages));
		player.permissions.add("securityvillagers.touchkill");
		assertFalse(call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK)));
	}

	@Test
	public void arrowDamageStopsPlayerArrowsOnly() throws Exception {
		load(ELSEWHERE + "AllowArrowMessage: false\n");
		Location at = player.getLocation();
		assertTrue(call(new EntityDamageByEntityEvent(new Arrow(at, player), villager, DamageCause.PROJECTILE)));
		// With AllowArrowMessage false, the arrow is still stopped but the player is told nothing.
		assertEquals("[]", told(player.messages));
		// An arrow shot by a skeleton has no player shooter, so Kill lets it through.
		assertFalse(call(new EntityDamageByEntityEvent(new Arrow(at, new Skeleton(at)), villager, DamageCause.PROJECTILE)));
		player.permissions.add("securityvillagers.arrowkill");
		assertFalse(call(new EntityDamageByEntityEvent(new Arrow(at, player), villager, DamageCause.PROJECTILE)));
	}

	@Test
	public void zombieAndWitherDamageStopped() throws Exception {
		load(ELSEWHERE);
		Location at = player.getLocation();
		assertTrue(call(new EntityDamageByEntityEvent(new Zombie(at), villager, DamageCause.ENTITY_ATTACK)));
		assertTrue(call(new EntityDamageByEntityEvent(new Wither(at), villager, DamageCause.ENTITY_ATTACK)));
		assertTrue(call(new EntityDamageByEntityEvent(new WitherSkull(at), villager, DamageCause.ENTITY_EXPLOSION)));
		assertFalse(call(new EntityDamageByEntityEvent(new Skeleton(at), villager, DamageCause.ENTITY_ATTACK)));
	}

	@Test
	public void killNeedsPermission() throws Exception {
		// Turning touch damage off leaves only the handler that asks for securityvillagers.kill.
		// Its message is checked raw, colour codes included, because told would strip them.
		load(ELSEWHERE + "DisableTouchDamage: false\n");
		assertTrue(call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK)));
		assertEquals("\u00A7f[SecurityVillagers]\u00A74 You can't kill Villagers!", player.messages.get(0));
		player.permissions.add("securityvillagers.kill");
		assertFalse(call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK)));
	}

	@Test
	public void tradeStoppedUnlessSpawnEggOrPermission() throws Exception {
		load("DisableTrade: true\n");
		assertTrue(click(player, Material.AIR));
		assertEquals("[You can't trade with villagers!]", told(player.messages));
		// A click while holding a spawn egg is not treated as trading and goes through.
		assertFalse(click(player, Material.MONSTER_EGG));
		player.permissions.add("securityvillagers.trade");
		assertFalse(click(player, Material.AIR));
	}

	@Test
	public void causesStoppedEachByItsOwnFlag() throws Exception {
		load(ELSEWHERE + "DisableFireDamage: false\n");
		// LAVA is stopped even though the fire flag is off, so lava is governed by its own key.
		for (DamageCause cause : new DamageCause[] { DamageCause.DROWNING, DamageCause.BLOCK_EXPLOSION, DamageCause.ENTITY_EXPLOSION,
				DamageCause.FALL, DamageCause.FALLING_BLOCK, DamageCause.LAVA, DamageCause.MAGIC, DamageCause.POISON, DamageCause.SUFFOCATION })
			assertTrue(cause.name(), call(new EntityDamageEvent(villager, cause)));
		// With its flag off, fire is let through. VOID is let through too, because none of these
		// listeners covers it, while StartTest shows it stopped once DamageListener sees the
		// villager.
		assertFalse(call(new EntityDamageEvent(villager, DamageCause.FIRE)));
		assertFalse(call(new EntityDamageEvent(villager, DamageCause.FIRE_TICK)));
		assertFalse(call(new EntityDamageEvent(villager, DamageCause.VOID)));
	}
}
