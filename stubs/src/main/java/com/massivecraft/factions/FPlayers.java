package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

// Stand-in for the Factions players: the faction member of each player, by name.
public class FPlayers {
	public static final FPlayers i = new FPlayers();

	private final Map<String, FPlayer> players = new HashMap<String, FPlayer>();

	public FPlayer get(Player player) {
		FPlayer fplayer = players.get(player.getName());
		if (fplayer == null)
			players.put(player.getName(), fplayer = new FPlayer());
		return fplayer;
	}
}
