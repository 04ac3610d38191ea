package fr.alvorio.advancedtopluck.tools;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds the items of the TopLuck screens: type, amount and data value, then name, lore and the
 * owner of a head.
 */
public class ItemBuilder {
	private final ItemStack itemStack;
	
	public ItemBuilder(Material material) {
		this(material, 1, (byte) 0);
	}
	
	public ItemBuilder(Material material, int amount, byte data) {
		this.itemStack = new ItemStack(material, amount, data);
	}
	
	public ItemBuilder setName(String name) {
		ItemMeta itemMeta = this.itemStack.getItemMeta();
		itemMeta.setDisplayName(name);
		this.itemStack.setItemMeta(itemMeta);
		return this;
	}
	
	public ItemBuilder setLore(String... lore) {
		ItemMeta itemMeta = this.itemStack.getItemMeta();
		itemMeta.setLore(Arrays.asList(lore));
		this.itemStack.setItemMeta(itemMeta);
		return this;
	}
	
	/**
	 * Only for a head (SKULL_ITEM), whose meta is a SkullMeta.
	 */
	public ItemBuilder setSkullOwner(String owner) {
		SkullMeta skullMeta = (SkullMeta) this.itemStack.getItemMeta();
		skullMeta.setOwner(owner);
		this.itemStack.setItemMeta(skullMeta);
		return this;
	}
	
	public ItemStack toItemStack() {
		return this.itemStack;
	}
}
