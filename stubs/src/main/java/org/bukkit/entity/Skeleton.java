package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's Skeleton.
public class Skeleton extends Entity {
	public Skeleton(Location location) {
		super(location);
	}
}
