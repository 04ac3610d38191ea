/*
 * Holds one moderator's view settings for the top-luck screen. These are the minimum stone count,
 * the block being ranked, percentage or total display, the page inventories, and the current page
 * and viewing player. The next methods cycle settings in place, while the setters and getters
 * store and return state filled in elsewhere.
 */
package fr.alvorio.advancedtopluck.moderators;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ModeratorGUI {
	private int minStone = 128;
	private Blocks block = Blocks.DIAMOND_ORE;
	// Pourcentage -> true, Nombre Total -> false
	private boolean percentageMode = true;
	/**
	 * Null until setInventories is called, and the array is stored as given.
	 */
	private Inventory[] inventories;
	private int currentPage = 0;
	/**
	 * Null until setCurrentPlayer is called.
	 */
	private Player currentPlayer = null;
	
	enum Blocks {
		STONE, COAL_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE, REDSTONE_ORE, EMERALD_ORE, DIAMOND_ORE;
	}
	
	/**
	 * Steps through 0, 64, 128, 256 and 512, then stays at 512. A value outside that list, set
	 * through setMinStone, is left unchanged.
	 */
	public void nextMinStone() {
		switch(this.minStone) {
		case 0:
			this.minStone = 64;
			break;
		case 64:
			this.minStone = 128;
			break;
		case 128:
			this.minStone = 256;
			break;
		case 256:
			this.minStone = 512;
			break;
		case 512:
			this.minStone = 512;
			break;
		default:
			break;
		}
	}
	
	public void setMinStone(int minStone) {
		this.minStone = minStone;
	}
	
	public int getMinStone() {
		return this.minStone;
	}
	
	/**
	 * Advances in the enum's declared order and wraps from DIAMOND_ORE back to STONE.
	 */
	public void nextBlock() {
		switch(this.block) {
		case STONE:
			this.block = Blocks.COAL_ORE;
			break;
		case COAL_ORE:
			this.block = Blocks.IRON_ORE;
			break;
		case IRON_ORE:
			this.block = Blocks.GOLD_ORE;
			break;
		case GOLD_ORE:
			this.block = Blocks.LAPIS_ORE;
			break;
		case LAPIS_ORE:
			this.block = Blocks.REDSTONE_ORE;
			break;
		case REDSTONE_ORE:
			this.block = Blocks.EMERALD_ORE;
			break;
		case EMERALD_ORE:
			this.block = Blocks.DIAMOND_ORE;
			break;
		case DIAMOND_ORE:
			this.block = Blocks.STONE;
		default:
			break;
		}
	}
	
	public Blocks getBlock() {
		return this.block;
	}
	
	public void nextMode() {
		this.percentageMode = !this.percentageMode;
	}
	
	public boolean isPercentageMode() {
		return this.percentageMode;
	}
	
	public void setInventories(Inventory[] inventories) {
		this.inventories = inventories;
	}
	
	public Inventory[] getInventories() {
		return this.inventories;
	}
	
	public void setCurrentPage(int current) {
		this.currentPage = current;
	}
	
	public int getCurrentPage() {
		return this.currentPage;
	}
	
	public void setCurrentPlayer(Player player) {
		this.currentPlayer = player;
	}
	
	public Player getCurrentPlayer() {
		return this.currentPlayer;
	}
}
