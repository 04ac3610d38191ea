/*
 * Stand-in for a Minecraft server, the host program that runs a Bukkit plug-in; it is not rebuilt here.
 * It loads a plug-in from its plugin.yml, keeps the online players, delivers events to the registered
 * @EventHandler methods and dispatches commands. Its main enables a plug-in's jar and runs console lines.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final Map<String, StandInPlayer> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final CommandSender console = message -> System.out.println("console is told: " + message);
	
	public StandInServer() {
		Bukkit.setServer(this);
	}
	
	/** Reads plugin.yml from the loader, makes a command for each that it declares, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(Objects.requireNonNull(in, "no plugin.yml"));
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		declared.forEach((name, properties) -> this.commands.put(name.toLowerCase(), new PluginCommand(name, (String) properties.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
	
	@Override
	public PluginManager getPluginManager() {
		return this;
	}
	
	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		return this.players.values();
	}
	
	@Override
	public StandInPlayer getPlayer(UUID uuid) {
		return this.players.values().stream().filter(player -> player.getUniqueId().equals(uuid)).findFirst().orElse(null);
	}
	
	@Override
	public StandInPlayer getPlayer(String name) {
		return this.players.get(name);
	}
	
	@Override
	public PluginCommand getPluginCommand(String name) {
		return this.commands.get(name.toLowerCase());
	}
	
	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listeners.add(listener);
	}
	
	/** Hands the event to each registered @EventHandler method that takes it, and logs what a handler throws. */
	public void callEvent(Object event) {
		for (Listener listener : this.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName() + ": " + (e.getCause() == null ? e : e.getCause()));
					}
				}
			}
		}
	}
	
	/** A player joins; his UUID comes from his name, so he is the same player when he joins again. */
	public StandInPlayer join(String name) {
		return this.players.computeIfAbsent(name, n -> new StandInPlayer(n, UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8))));
	}
	
	public void quit(String name) {
		this.players.remove(this.player(name).getName());
	}
	
	public void op(String name) {
		this.player(name).op = true;
	}
	
	public void perm(String name, String node) {
		this.player(name).permissions.add(node);
	}
	
	public void breakBlock(String name, Material material, int count) {
		StandInPlayer player = this.player(name);
		for (int i = 0; i < count; i++) {
			this.callEvent(new BlockBreakEvent(() -> material, player));
		}
	}
	
	/** Puts the items into the first free slot of his 36. */
	public void give(String name, Material material, int count) {
		PlayerInventory inventory = this.player(name).getInventory();
		for (int slot = 0; slot < 36; slot++) {
			if (inventory.getItem(slot) == null) {
				inventory.setItem(slot, new ItemStack(material, count, (short) 0));
				return;
			}
		}
		throw new IllegalArgumentException(name + "'s inventory is full");
	}
	
	public void tp(String name, double x, double y, double z) {
		this.player(name).location = new Location(x, y, z);
	}
	
	/** Runs a command line as this sender, with the label in lower case; false when no command has that name. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = this.getPluginCommand(words[0]);
		if (command == null) {
			return false;
		}
		command.execute(sender, words[0].toLowerCase(), Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
	
	/** A click on that slot of his open screen; true when a listener cancelled it. */
	public boolean click(String name, int slot) {
		StandInPlayer player = this.player(name);
		Inventory screen = player.getOpenInventory();
		if (screen == null || slot < 0 || slot >= screen.getSize()) {
			throw new IllegalArgumentException("No slot " + slot + " on " + name + "'s screen");
		}
		InventoryClickEvent event = new InventoryClickEvent(player, screen, slot);
		this.callEvent(event);
		System.out.println(name + "'s click on slot " + slot + (event.isCancelled() ? " is cancelled" : " is not cancelled"));
		return event.isCancelled();
	}
	
	/** Prints his open screen's title and filled slots, then his health and location. */
	public void show(String name) {
		StandInPlayer player = this.player(name);
		Inventory screen = player.getOpenInventory();
		System.out.println(screen == null ? name + " has no screen open" : screen.getName() + " (" + screen.getSize() + " slots)");
		for (int slot = 0; screen != null && slot < screen.getSize(); slot++) {
			ItemStack item = screen.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				System.out.println("  " + slot + ": " + item.getType() + " " + Objects.toString(meta.getDisplayName(), "") + " " + Objects.toString(meta.getLore(), ""));
			}
		}
		Location location = player.getLocation();
		System.out.println("  health " + player.getHealth() + "/" + player.getMaxHealth() + ", at " + location.getX() + " " + location.getY() + " " + location.getZ() + " in " + player.getWorld().getName());
	}
	
	private StandInPlayer player(String name) {
		StandInPlayer player = this.players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("Unknown player: " + name);
		}
		return player;
	}
	
	private static Material material(String name) {
		try {
			return Material.valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Unknown material: " + name);
		}
	}
	
	private void run(String line) {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
			case "join" -> this.join(words[1]);
			case "quit" -> this.quit(words[1]);
			case "op" -> this.op(words[1]);
			case "perm" -> this.perm(words[1], words[2]);
			case "break" -> this.breakBlock(words[1], material(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
			case "give" -> this.give(words[1], material(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
			case "tp" -> this.tp(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			case "cmd" -> {
				CommandSender sender = words[1].equalsIgnoreCase("console") ? this.console : this.player(words[1]);
				if (!this.dispatch(sender, line.trim().split(" +", 3)[2])) {
					System.out.println("Unknown command: " + words[2]);
				}
			}
			case "click" -> this.click(words[1], Integer.parseInt(words[2]));
			case "show" -> this.show(words[1]);
			default -> System.out.println("Unknown action: " + words[0] + " (join, quit, op, perm, break, give, tp, cmd, click, show)");
		}
	}
	
	/** Given the path of a plug-in's jar: loads it in a class loader of its own, enables it, then runs one console action a line. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.load(new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, StandInServer.class.getClassLoader()));
		System.out.println("Enabled " + args[0] + "; type one action a line");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!line.isBlank()) {
					server.run(line);
				}
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			} catch (IndexOutOfBoundsException e) {
				System.out.println("A word is missing: " + line);
			}
		}
	}
}
