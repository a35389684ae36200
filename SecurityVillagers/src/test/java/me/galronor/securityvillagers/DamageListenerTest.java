/*
 * Checks DamageListener alone. Each load starts from EARLY_OFF, which sets every flat key of Kill
 * and the cause listeners to false, so any cancellation comes from the nested world and damage
 * settings. The player is mostly given securityvillagers.kill, so Kill's unconditional handler
 * leaves player hits alone.
 */
package me.galronor.securityvillagers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkull;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.Test;

/**
 * DamageListener, with the flat keys of the early listeners off.
 */
public class DamageListenerTest extends PluginTest {
	/**
	 * An unclosed YAML flow map. Each test appends its own keys and the closing brace, or just the
	 * brace.
	 */
	static final String EARLY_OFF = "{DisableTouchDamage: false, DisableArrowDamage: false, DisableZombieDamage: false, DisableWitherDamage: false,"
			+ " DisableDrowningDamage: false, DisableExplosionDamage: false, DisableFallDamage: false, DisableFallingBlockDamage: false,"
			+ " DisableFireDamage: false, DisableLavaDamage: false, DisableMagicDamage: false, DisablePoisonDamage: false,"
			+ " DisableSuffocationDamage: false, ";

	@Test
	public void hitsAndShotsNeedPermission() throws Exception {
		load(EARLY_OFF + "world: {damage: {worlds: [world]}}}");
		player.permissions.add("securityvillagers.kill");
		// In a listed world, a hit or a player's arrow is stopped without securityvillagers.hit or
		// securityvillagers.shoot, and each case sends its own message.
		assertTrue(call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK)));
		assertEquals("[You can't hit this villager.]", told(player.messages));
		assertTrue(call(new EntityDamageByEntityEvent(new Arrow(player.getLocation(), player), villager, DamageCause.PROJECTILE)));
		assertEquals("[You can't shoot this villager.]", told(player.messages));
		player.permissions.add("securityvillagers.hit");
		player.permissions.add("securityvillagers.shoot");
		assertFalse(call(new EntityDamageByEntityEvent(player, villager, DamageCause.ENTITY_ATTACK)));
		assertFalse(call(new EntityDamageByEntityEvent(new Arrow(player.getLocation(), player), villager, DamageCause.PROJECTILE)));
	}

	@Test
	public void worldsNotListedAreLeftAlone() throws Exception {
		load(EARLY_OFF + "world: {damage: {worlds: [world]}}}");
		player.permissions.add("securityvillagers.kill");
		Villager away = new Villager(new Location(new World("nether"), 0, 0));
		// This villager stands in nether, which the list lacks, so player hits, mob damage, lava
		// and zombie targeting all go through.
		assertFalse(call(new EntityDamageByEntityEvent(player, away, DamageCause.ENTITY_ATTACK)));
		assertFalse(call(new EntityDamageByEntityEvent(new Zombie(away.getLocation()), away, DamageCause.ENTITY_ATTACK)));
		assertFalse(call(new EntityDamageEvent(away, DamageCause.LAVA)));
		assertFalse(call(new EntityTargetLivingEntityEvent(new Zombie(away.getLocation()), away)));
	}

	@Test
	public void mobsStopped() throws Exception {
		load(EARLY_OFF + "}");
		Location at = player.getLocation();
		// Mobs are judged by the attacker: a skeleton's arrow is stopped but a skeleton's melee
		// hit is not. A wither skull is stopped as well as the wither.
		assertTrue(call(new EntityDamageByEntityEvent(new Arrow(at, new Skeleton(at)), villager, DamageCause.PROJECTILE)));
		assertTrue(call(new EntityDamageByEntityEvent(new Zombie(at), villager, DamageCause.ENTITY_ATTACK)));
		assertTrue(call(new EntityDamageByEntityEvent(new Wither(at), villager, DamageCause.ENTITY_ATTACK)));
		assertTrue(call(new EntityDamageByEntityEvent(new WitherSkull(at), villager, DamageCause.ENTITY_EXPLOSION)));
		assertFalse(call(new EntityDamageByEntityEvent(new Skeleton(at), villager, DamageCause.ENTITY_ATTACK)));
	}

	@Test
	public void causesStoppedEachByItsOwnFlag() throws Exception {
		load(EARLY_OFF + "damage: {fire: false}}");
		for (DamageCause cause : DamageCause.values()) {
			// Looping over DamageCause.values() means every cause is expected to be stopped unless
			// it is a hit, a projectile, or, with damage.fire false, FIRE or FIRE_TICK. One fire
			// flag covers both fire causes.
			boolean stopped = cause != DamageCause.ENTITY_ATTACK && cause != DamageCause.PROJECTILE && cause != DamageCause.FIRE && cause != DamageCause.FIRE_TICK;
			assertEquals(cause.name(), stopped, call(new EntityDamageEvent(villager, cause)));
		}
	}

	@Test
	public void zombiesDoNotTargetVillagers() throws Exception {
		load(null);
		assertTrue(call(new EntityTargetLivingEntityEvent(new Zombie(player.getLocation()), villager)));
		assertFalse(call(new EntityTargetLivingEntityEvent(new Skeleton(player.getLocation()), villager)));
		// Turning damage.zombie off also lets zombies target villagers again, so targeting follows
		// the zombie flag. Here reloadConfiguration is called directly rather than through the
		// command.
		writeConfig("damage: {zombie: false}\n");
		plugin.reloadConfiguration();
		assertFalse(call(new EntityTargetLivingEntityEvent(new Zombie(player.getLocation()), villager)));
	}
}
