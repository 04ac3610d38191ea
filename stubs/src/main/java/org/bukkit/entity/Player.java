// Stand-in for the Bukkit API's Player: the members that the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	UUID getUniqueId();
	
	String getName();
	
	boolean hasPermission(String node);
	
	void openInventory(Inventory inventory);
	
	void closeInventory();
	
	PlayerInventory getInventory();
	
	Inventory getEnderChest();
	
	double getHealth();
	
	double getMaxHealth();
	
	void setHealth(double health);
	
	int getFoodLevel();
	
	int getLevel();
	
	Location getLocation();
	
	World getWorld();
	
	/** Moves this player to where the other one stands. */
	boolean teleport(Player destination);
}
