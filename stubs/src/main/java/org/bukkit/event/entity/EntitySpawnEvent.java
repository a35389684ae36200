package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

// Stand-in for Bukkit's EntitySpawnEvent.
public class EntitySpawnEvent extends EntityEvent {
	public EntitySpawnEvent(Entity spawnee) {
		super(spawnee);
	}
}
