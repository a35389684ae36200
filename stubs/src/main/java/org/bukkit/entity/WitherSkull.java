package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's WitherSkull.
public class WitherSkull extends Entity {
	public WitherSkull(Location location) {
		super(location);
	}
}
