/*
 * Adds each block a player breaks to that player's tally when the block is stone or one of seven
 * ores. The player's UUID is the key into the shared MinersManager.
 */
package fr.alvorio.advancedtopluck.miners;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MinerListener implements Listener {
	private final MinersManager minersManager;
	
	public MinerListener(MinersManager minersManager) {
		this.minersManager = minersManager;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// Players holding this permission are left out of the counts entirely, and no tally is
		// created for them.
		if (event.getPlayer().hasPermission("advancedtopluck.notintopluck")) {
			return;
		}
		
		UUID uuid = event.getPlayer().getUniqueId();
		// getMiner is called only inside the matched cases, so breaking an untracked block never
		// creates an entry for the player.
		switch(event.getBlock().getType()) {
		case STONE:
			this.minersManager.getMiner(uuid).addStone();
			break;
		case COAL_ORE:
			this.minersManager.getMiner(uuid).addCoalOre();
			break;
		case IRON_ORE:
			this.minersManager.getMiner(uuid).addIronOre();
			break;
		case GOLD_ORE:
			this.minersManager.getMiner(uuid).addGoldOre();
			break;
		case LAPIS_ORE:
			this.minersManager.getMiner(uuid).addLapisOre();
			break;
		case REDSTONE_ORE:
			this.minersManager.getMiner(uuid).addRedstoneOre();
			break;
		case EMERALD_ORE:
			this.minersManager.getMiner(uuid).addEmeraldOre();
			break;
		case DIAMOND_ORE:
			this.minersManager.getMiner(uuid).addDiamondOre();
			break;
		default:
			break;
		}
	}
}
