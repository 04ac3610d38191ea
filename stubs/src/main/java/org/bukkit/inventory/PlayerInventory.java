// Stand-in for the Bukkit API's PlayerInventory: slots 0 to 35, then boots, leggings, chestplate and helmet in 36 to 39.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory(String name) {
		super(40, name);
	}
	
	public ItemStack getHelmet() {
		return this.getItem(39);
	}
	
	public ItemStack getChestplate() {
		return this.getItem(38);
	}
	
	public ItemStack getLeggings() {
		return this.getItem(37);
	}
	
	public ItemStack getBoots() {
		return this.getItem(36);
	}
}
