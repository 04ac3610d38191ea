/*
 * Keeps one MinerBlocks per player UUID, created on first lookup.
 */
package fr.alvorio.advancedtopluck.miners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MinersManager {
	private final Map<UUID, MinerBlocks> miners;
	
	public MinersManager() {
		this.miners = new HashMap<>();
	}
	
	/**
	 * Never returns null, because an unknown UUID gets a fresh zeroed tally.
	 */
	public MinerBlocks getMiner(UUID uuid) {
		if (!this.miners.containsKey(uuid)) {
			this.miners.put(uuid, new MinerBlocks());
		}
		
		return this.miners.get(uuid);
	}
	
	/**
	 * Hands out the live map, not a copy.
	 */
	public Map<UUID, MinerBlocks> getMiners() {
		return this.miners;
	}
}
