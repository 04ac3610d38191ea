// Stand-in for the Bukkit API's PluginCommand: a command declared in plugin.yml, run by its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;
	
	public PluginCommand(String name, String usage) {
		super(name, usage);
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public CommandExecutor getExecutor() {
		return this.executor;
	}
	
	/** Runs the executor and, when it returns false, sends the usage with "<command>" as the label. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = this.executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage(this.getUsage().replace("<command>", label));
		}
		return success;
	}
}
