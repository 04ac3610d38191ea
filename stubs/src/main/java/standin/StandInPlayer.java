/*
 * Stand-in for an online player of a Minecraft server: his inventory, ender chest, health, location
 * and permissions. It prints each message he is sent and each screen he opens or closes.
 */
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
	private final String name;
	private final UUID uuid;
	final Set<String> permissions = new HashSet<>();
	boolean op = false;
	private final PlayerInventory inventory = new PlayerInventory("Inventory");
	private final Inventory enderChest = new Inventory(27, "Ender chest");
	private final List<String> messages = new ArrayList<>();
	private Inventory openInventory = null;
	private double health = 20;
	private final int foodLevel = 20;
	private final int level = 0;
	Location location = new Location(0, 64, 0);
	private final World world = () -> "world";
	
	public StandInPlayer(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
	}
	
	@Override
	public UUID getUniqueId() {
		return this.uuid;
	}
	
	@Override
	public String getName() {
		return this.name;
	}
	
	/** A granted node, or any node for an op, as on a server without a permissions plug-in. */
	@Override
	public boolean hasPermission(String node) {
		return this.op || this.permissions.contains(node);
	}
	
	@Override
	public void sendMessage(String message) {
		this.messages.add(message);
		System.out.println(this.name + " is told: " + message);
	}
	
	/** What he has been sent, oldest first. */
	public List<String> getMessages() {
		return this.messages;
	}
	
	@Override
	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
		System.out.println(this.name + " opens: " + inventory.getName() + " (" + inventory.getSize() + " slots)");
	}
	
	@Override
	public void closeInventory() {
		if (this.openInventory != null) {
			System.out.println(this.name + " closes: " + this.openInventory.getName());
		}
		this.openInventory = null;
	}
	
	/** The screen he has open, or null. */
	public Inventory getOpenInventory() {
		return this.openInventory;
	}
	
	@Override
	public PlayerInventory getInventory() {
		return this.inventory;
	}
	
	@Override
	public Inventory getEnderChest() {
		return this.enderChest;
	}
	
	@Override
	public double getHealth() {
		return this.health;
	}
	
	@Override
	public double getMaxHealth() {
		return 20;
	}
	
	@Override
	public void setHealth(double health) {
		this.health = health;
	}
	
	@Override
	public int getFoodLevel() {
		return this.foodLevel;
	}
	
	@Override
	public int getLevel() {
		return this.level;
	}
	
	@Override
	public Location getLocation() {
		return this.location;
	}
	
	@Override
	public World getWorld() {
		return this.world;
	}
	
	@Override
	public boolean teleport(Player destination) {
		this.location = destination.getLocation();
		return true;
	}
}
