// Stand-in for the Bukkit API's Command: a command's name and usage.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	private final String usage;
	
	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getUsage() {
		return this.usage;
	}
	
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
