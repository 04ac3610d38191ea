// Stand-in for the Bukkit API's InventoryClickEvent: a player clicks a slot of the screen he has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private boolean cancelled = false;
	
	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = inventory.getItem(slot);
	}
	
	public Player getWhoClicked() {
		return this.whoClicked;
	}
	
	/** The open screen. */
	public Inventory getInventory() {
		return this.inventory;
	}
	
	/** The clicked slot's item, or null. */
	public ItemStack getCurrentItem() {
		return this.currentItem;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public boolean isCancelled() {
		return this.cancelled;
	}
}
