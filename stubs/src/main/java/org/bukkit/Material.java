package org.bukkit;

// Stand-in for Bukkit's item types: the few the plug-in and its settings use, with their ids.
public enum Material {
	AIR(0), STICK(280), BLAZE_ROD(369), MONSTER_EGG(383);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
