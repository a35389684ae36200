package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's PlayerInteractEntityEvent: a right-click on an entity.
public class PlayerInteractEntityEvent extends PlayerEvent {
	private final Entity clicked;

	public PlayerInteractEntityEvent(Player who, Entity clicked) {
		super(who);
		this.clicked = clicked;
	}

	public Entity getRightClicked() {
		return clicked;
	}
}
