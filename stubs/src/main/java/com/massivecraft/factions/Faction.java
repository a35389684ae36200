package com.massivecraft.factions;

// Stand-in for a Factions faction; WILDERNESS is the faction of unclaimed land and of the factionless.
public class Faction {
	public static final Faction WILDERNESS = new Faction();

	public boolean isNone() {
		return this == WILDERNESS;
	}
}
