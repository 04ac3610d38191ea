// Stand-in for the Bukkit API's Block: its type.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
}
