package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's Zombie.
public class Zombie extends Entity {
	public Zombie(Location location) {
		super(location);
	}
}
