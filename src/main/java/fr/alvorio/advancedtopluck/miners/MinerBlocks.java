/*
 * Holds one player's mined-block tally, with one counter for stone and one for each of seven ores.
 * Each counter starts at zero and goes up by one per call. No method lowers or resets them.
 */
package fr.alvorio.advancedtopluck.miners;

public class MinerBlocks {
	private int stone = 0;
	private int coalOre = 0;
	private int ironOre = 0;
	private int goldOre = 0;
	private int lapisOre = 0;
	private int redstoneOre = 0;
	private int emeraldOre = 0;
	private int diamondOre = 0;
	
	/**
	 * Each add method adds exactly one, and an int counter wraps to a negative value past
	 * Integer.MAX_VALUE.
	 */
	public void addStone() {
		this.stone++;
	}
	
	public int getStone() {
		return this.stone;
	}
	
	public void addCoalOre() {
		this.coalOre++;
	}
	
	public int getCoalOre() {
		return this.coalOre;
	}
	
	public void addIronOre() {
		this.ironOre++;
	}
	
	public int getIronOre() {
		return this.ironOre;
	}
	
	public void addGoldOre() {
		this.goldOre++;
	}
	
	public int getGoldOre() {
		return this.goldOre;
	}
	
	public void addLapisOre() {
		this.lapisOre++;
	}
	
	public int getLapisOre() {
		return this.lapisOre;
	}
	
	public void addRedstoneOre() {
		this.redstoneOre++;
	}
	
	public int getRedstoneOre() {
		return this.redstoneOre;
	}
	
	public void addEmeraldOre() {
		this.emeraldOre++;
	}
	
	public int getEmeraldOre() {
		return this.emeraldOre;
	}
	
	public void addDiamondOre() {
		this.diamondOre++;
	}
	
	public int getDiamondOre() {
		return this.diamondOre;
	}
}
