package me.galronor.securityvillagers.addons;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

public class FactionsHandler {
	/**
	 * True when the land at the location is unclaimed or belongs to the player's own faction.
	 */
	public static boolean canHit(Player player, Location location) {
		// The owner is compared by reference, so it must be the same object the player's faction
		// lookup returns.
		Faction owner = Board.getFactionAt(new FLocation(location));
		return owner.isNone() || owner == FPlayers.i.get(player).getFaction();
	}
}
