// Stand-in for the Bukkit API's Inventory: a screen's title and the items in its slots.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] items;
	
	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}
	
	/** The title. */
	public String getName() {
		return this.name;
	}
	
	public int getSize() {
		return this.items.length;
	}
	
	/** The item in that slot, or null. */
	public ItemStack getItem(int slot) {
		return this.items[slot];
	}
	
	public void setItem(int slot, ItemStack item) {
		this.items[slot] = item;
	}
}
