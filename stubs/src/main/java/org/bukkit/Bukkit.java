// Stand-in for the Bukkit API's Bukkit class: static access to the one running server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;
	
	private Bukkit() {
	}
	
	/**
	 * Replaces any earlier server, unlike Bukkit, which throws when a server is already set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	
	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	
	public static Player getPlayer(UUID uuid) {
		return server.getPlayer(uuid);
	}
	
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
	
	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}
	
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
