package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

// Stand-in for Bukkit's EntityDamageEvent: an entity hurt, and why.
public class EntityDamageEvent extends EntityEvent {
	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, PROJECTILE, SUFFOCATION, FALL, FIRE, FIRE_TICK, MELTING, LAVA, DROWNING,
		BLOCK_EXPLOSION, ENTITY_EXPLOSION, VOID, LIGHTNING, POISON, MAGIC, FALLING_BLOCK, THORNS
	}

	private final DamageCause cause;

	/**
	 * Holds no damage amount, unlike Bukkit's event.
	 */
	public EntityDamageEvent(Entity damagee, DamageCause cause) {
		super(damagee);
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}
}
