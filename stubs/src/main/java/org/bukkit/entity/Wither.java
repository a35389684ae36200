package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's Wither.
public class Wither extends Entity {
	public Wither(Location location) {
		super(location);
	}
}
