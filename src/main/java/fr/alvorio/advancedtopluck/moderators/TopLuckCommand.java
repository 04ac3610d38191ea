/*
 * Serves the topluck command for players holding the command permission. An optional single
 * argument sets the player's minimum mined stone filter in the shared ModeratorsManager,
 * registering the player as a moderator on first use. The command then asks the manager for the
 * player's GUI inventories and opens the first one. When there are none, it sends a message
 * suggesting a lower filter than the stored one.
 */
package fr.alvorio.advancedtopluck.moderators;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public record TopLuckCommand(ModeratorsManager moderatorsManager) implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any other label returns false, which Bukkit treats as a usage failure.
        if (!label.equalsIgnoreCase("topluck"))
            return false;

        if (sender instanceof Player player) {
            if (!player.hasPermission("advancedtopluck.topluckcommand")) {
                player.sendMessage(ChatColor.RED + "You must have the permission to execute this command!");
                return true;
            }

            if (args.length == 1) {
                // A non-numeric argument throws NumberFormatException, which is swallowed, so the
                // command goes on with the previously stored filter.
                try {
                    int minStone = Integer.parseInt(args[0]);

                    // Only these five thresholds are accepted; for example 100 is rejected with
                    // the syntax message and nothing is stored.
                    if (minStone != 0 && minStone != 64 && minStone != 128 && minStone != 256 && minStone != 512) {
                        player.sendMessage(ChatColor.RED + "Invalid syntax : /TopLuck <0/64/128/256/512>");
                        return true;
                    }

                    // addModerator's result is used directly, so a new moderator gets the filter
                    // as it is created.
                    if (!moderatorsManager.containsModerator(player.getUniqueId()))
                        moderatorsManager.addModerator(player.getUniqueId()).setMinStone(minStone);
                    else moderatorsManager.getModerator(player.getUniqueId()).setMinStone(minStone);
                } catch (Exception ignored) {
                }
            }

            // The lookup runs after any filter change above, so it reflects the value just set.
            Inventory[] inventories = moderatorsManager.getGUI(player.getUniqueId());
            if (inventories.length == 0) {
                // Each case offers only the thresholds below the current one; any other stored
                // value sends no message.
                switch (moderatorsManager.getModerator(player.getUniqueId()).getMinStone()) {
                    case 0 -> player.sendMessage(ChatColor.RED + "No players found!");
                    case 64 -> player.sendMessage(ChatColor.RED + "No player found with the minimum 64 mined stone filter try /TopLuck 0 !");
                    case 128 -> player.sendMessage(ChatColor.RED + "No player found with the minimum 128 mined stone filter try /TopLuck 64 or 0 !");
                    case 256 -> player.sendMessage(ChatColor.RED + "No player found with the minimum 256 mined stone filter try /TopLuck 128, 64 or 0 !");
                    case 512 -> player.sendMessage(ChatColor.RED + "No player found with the minimum 512 mined stone filter try /TopLuck 256, 128, 64 or 0 !");
                }
                return true;
            }

            player.openInventory(inventories[0]);
            return true;
        }

        // Non-player senders such as the console get this message, and true is returned so no
        // usage text is shown.
        sender.sendMessage(ChatColor.RED + "You must be a player to execute this command!");
        return true;
    }
}
