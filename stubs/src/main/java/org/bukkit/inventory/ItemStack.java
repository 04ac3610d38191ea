// Stand-in for the Bukkit API's ItemStack: type, amount, data value and meta (a skull's meta is a SkullMeta).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta itemMeta;
	
	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
		this.itemMeta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}
	
	public Material getType() {
		return this.type;
	}
	
	public ItemMeta getItemMeta() {
		return this.itemMeta;
	}
	
	public void setItemMeta(ItemMeta itemMeta) {
		this.itemMeta = itemMeta;
	}
}
