package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for Bukkit's ItemStack: an item type and its data value.
public class ItemStack {
	private final Material type;
	private final short durability;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		// Ignores amount, unlike Bukkit.
		this.type = type;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	// Same type and data, whatever the amount
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability;
	}
}
