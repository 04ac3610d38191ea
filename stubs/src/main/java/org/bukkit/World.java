// Stand-in for the Bukkit API's World: its name.
package org.bukkit;

public interface World {
	String getName();
}
