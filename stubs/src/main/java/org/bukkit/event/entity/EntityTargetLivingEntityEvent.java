package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

// Stand-in for Bukkit's EntityTargetLivingEntityEvent: a mob choosing whom to attack.
public class EntityTargetLivingEntityEvent extends EntityEvent {
	private final Entity target;

	public EntityTargetLivingEntityEvent(Entity entity, Entity target) {
		super(entity);
		this.target = target;
	}

	public Entity getTarget() {
		return target;
	}
}
