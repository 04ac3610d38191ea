// Stand-in for the Bukkit API's Location: a point, its world kept by the player.
package org.bukkit;

public class Location {
	private final double x;
	private final double y;
	private final double z;
	
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public double getX() {
		return this.x;
	}
	
	public double getY() {
		return this.y;
	}
	
	public double getZ() {
		return this.z;
	}
}
