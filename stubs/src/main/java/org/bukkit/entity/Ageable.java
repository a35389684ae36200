package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's Ageable: adult or baby.
public class Ageable extends Entity {
	private boolean adult = true;

	public Ageable(Location location) {
		super(location);
	}

	public boolean isAdult() {
		return adult;
	}

	public void setAdult() {
		adult = true;
	}

	public void setBaby() {
		adult = false;
	}
}
