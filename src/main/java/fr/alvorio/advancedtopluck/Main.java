/*
 * Wires the plugin together at enable time. One MinersManager collects per-player block counts,
 * and the ModeratorsManager gets that same map, so moderator views read the live counts the break
 * listener updates. The command and both listeners are then registered.
 */
package fr.alvorio.advancedtopluck;

import fr.alvorio.advancedtopluck.miners.MinerListener;
import fr.alvorio.advancedtopluck.miners.MinersManager;
import fr.alvorio.advancedtopluck.moderators.ModeratorListener;
import fr.alvorio.advancedtopluck.moderators.ModeratorsManager;
import fr.alvorio.advancedtopluck.moderators.TopLuckCommand;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		MinersManager minersManager = new MinersManager();
		ModeratorsManager moderatorsManager = new ModeratorsManager(minersManager.getMiners());
		
		// Bukkit returns null here unless the plugin descriptor declares this command, so that
		// entry is required.
		this.getCommand("TopLuck").setExecutor(new TopLuckCommand(moderatorsManager));
		
		this.registerListener(new ModeratorListener(moderatorsManager, minersManager));
		this.registerListener(new MinerListener(minersManager));
	}
	
	private void registerListener(Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, this);
	}
}
