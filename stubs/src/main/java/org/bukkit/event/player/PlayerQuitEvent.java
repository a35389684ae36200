package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for Bukkit's PlayerQuitEvent.
public class PlayerQuitEvent extends PlayerEvent {
	/**
	 * Cancellable here, unlike Bukkit's quit event.
	 */
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
