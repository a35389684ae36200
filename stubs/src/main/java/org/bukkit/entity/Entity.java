package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

// Stand-in for a Bukkit entity: where it stands.
public class Entity {
	private final Location location;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}
}
