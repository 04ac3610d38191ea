// Stand-in for the Bukkit API's Server: what Bukkit's static methods ask of the running server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
	
	Collection<? extends Player> getOnlinePlayers();
	
	/** The online player with this UUID, or null. */
	Player getPlayer(UUID uuid);
	
	/** The online player with this name, in any case, or null. */
	Player getPlayer(String name);
	
	PluginCommand getPluginCommand(String name);
}
