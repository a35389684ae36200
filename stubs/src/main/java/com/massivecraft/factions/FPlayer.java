package com.massivecraft.factions;

// Stand-in for a Factions player: the faction the player is in.
public class FPlayer {
	private Faction faction = Faction.WILDERNESS;

	public Faction getFaction() {
		return faction;
	}

	public void setFaction(Faction faction) {
		this.faction = faction;
	}
}
