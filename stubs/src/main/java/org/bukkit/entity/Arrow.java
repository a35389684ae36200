package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for Bukkit's Arrow: who or what shot it.
public class Arrow extends Entity {
	private final Object shooter;

	public Arrow(Location location, Object shooter) {
		super(location);
		this.shooter = shooter;
	}

	public Object getShooter() {
		return shooter;
	}
}
