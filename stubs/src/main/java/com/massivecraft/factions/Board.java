package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Factions board: which faction owns each chunk.
public class Board {
	private static final Map<String, Faction> owners = new HashMap<String, Faction>();

	public static Faction getFactionAt(FLocation location) {
		Faction owner = owners.get(location.toString());
		return owner == null ? Faction.WILDERNESS : owner;
	}

	public static void setFactionAt(Faction faction, FLocation location) {
		owners.put(location.toString(), faction);
	}
}
