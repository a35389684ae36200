package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for Bukkit's PlayerKickEvent.
public class PlayerKickEvent extends PlayerEvent {
	/**
	 * No kick reason or leave message, unlike Bukkit's.
	 */
	public PlayerKickEvent(Player player) {
		super(player);
	}
}
