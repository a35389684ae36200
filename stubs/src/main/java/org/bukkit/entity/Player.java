package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

// Stand-in for a Bukkit player: the permissions and item it is given, and the messages it is sent.
// An operator holds every permission, as plug-in permissions default to operators in Bukkit.
public class Player extends Entity implements CommandSender {
	private final String name;
	public boolean op;
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> messages = new ArrayList<String>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only exact names count; Bukkit would also grant a granted permission's children.
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
