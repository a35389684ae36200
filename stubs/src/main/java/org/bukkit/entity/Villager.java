package org.bukkit.entity;

import org.bukkit.Location;

// Stand-in for a Bukkit villager: its profession and name.
public class Villager extends Ageable {
	public enum Profession {
		FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER
	}

	/**
	 * Always starts as a farmer; in the game, new villagers get varied professions.
	 */
	private Profession profession = Profession.FARMER;
	private String customName;

	public Villager(Location location) {
		super(location);
	}

	public Profession getProfession() {
		return profession;
	}

	public void setProfession(Profession profession) {
		this.profession = profession;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}
}
