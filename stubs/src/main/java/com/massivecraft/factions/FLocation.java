package com.massivecraft.factions;

import org.bukkit.Location;

// Stand-in for a Factions land location: the world and chunk of a location.
public class FLocation {
	private final String key;

	public FLocation(Location location) {
		key = location.getWorld().getName() + ":" + (location.getBlockX() >> 4) + ":" + (location.getBlockZ() >> 4);
	}

	@Override
	public String toString() {
		return key;
	}
}
