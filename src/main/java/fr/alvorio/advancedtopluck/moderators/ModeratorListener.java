/*
 * Handles clicks in the TopLuck chest menus, where a moderator browses players' mining statistics
 * and acts on one of them. Menus are told apart by title and size. List pages have titles starting
 * with the blue "TopLuck (page" prefix. The 27-slot "TopLuck -> name" screen shows one player's
 * block shares and actions, and 45- and 36-slot screens with the same title show that player's
 * inventory and ender chest. Per-moderator state (settings, pages, current page and selected
 * player) lives in the ModeratorGUI from ModeratorsManager, while block counters come from
 * MinersManager. Clicking a head opens the detail screen, and each close button steps back one
 * level: sub-view to detail, detail to the saved list page.
 */
package fr.alvorio.advancedtopluck.moderators;

import fr.alvorio.advancedtopluck.miners.MinerBlocks;
import fr.alvorio.advancedtopluck.miners.MinersManager;
import fr.alvorio.advancedtopluck.tools.ItemBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Keeps no state of its own; each click reads the moderator's ModeratorGUI again through the
 * manager.
 */
public class ModeratorListener implements Listener {

    /**
     * Source of the per-moderator ModeratorGUI, looked up by the clicking player's UUID, and of
     * the list pages through getGUI.
     */
    private final ModeratorsManager moderatorsManager;
    /**
     * Source of the eight block counters shown on the detail screen, looked up by the inspected
     * player's UUID.
     */
    private final MinersManager minersManager;

    public ModeratorListener(ModeratorsManager moderatorsManager, MinersManager minersManager) {
        this.moderatorsManager = moderatorsManager;
        this.minersManager = minersManager;
    }

    /**
     * Sends one click to the handler for the menu it came from. The three branches cannot overlap:
     * the first matches by title prefix, and the other two match the exact detail title plus the
     * inventory size.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Any exception is swallowed by the catch at the end. A null item, a missing moderator
        // entry, an offline target or an out-of-range page index ends the click, and only the
        // steps that ran before it take effect.
        try {
            // The handler needs a Player for UUID lookups, messages and teleporting, so clicks by
            // any other entity are ignored.
            if (!(event.getWhoClicked() instanceof Player)) {
                return;
            }
            Player player = (Player) event.getWhoClicked();
            // The moderator's UUID keys each ModeratorGUI lookup below.
            UUID uuid = player.getUniqueId();
            // List pages are recognised only by this title prefix; the page number after it is
            // never read.
            if (event.getInventory().getName().startsWith(ChatColor.BLUE + "TopLuck (page")) {
                // Cancelled first so menu items cannot be taken or moved, even if a later step
                // throws.
                event.setCancelled(true);
                // The case labels begin with §9, the code that ChatColor.BLUE produces, so they
                // match names built as blue text. An item with no meta or no display name makes
                // this line throw, and the outer catch ends the handler.
                switch (event.getCurrentItem().getItemMeta().getDisplayName()) {
                    case "§9Sorting mode :":
                        // After the setting changes, getGUI is called again and the first page of
                        // its result is opened. If that array is empty, indexing it throws and the
                        // catch ends the handler without opening anything.
                        moderatorsManager.getModerator(uuid).nextMode();
                        player.openInventory(moderatorsManager.getGUI(uuid)[0]);
                        break;
                    case "§9Block :":
                        moderatorsManager.getModerator(uuid).nextBlock();
                        player.openInventory(moderatorsManager.getGUI(uuid)[0]);
                        break;
                    case "§9Minimum stone :":
                        // The minimum stone filter can leave no player to list, so unlike the
                        // other options this case checks for an empty page array. It then closes
                        // the menu with a message instead.
                        moderatorsManager.getModerator(uuid).nextMinStone();
                        Inventory[] inventories = moderatorsManager.getGUI(uuid);
                        if (inventories.length > 0) {
                            player.openInventory(inventories[0]);
                        } else {
                            player.closeInventory();
                            // The message reads the threshold back from the ModeratorGUI, so it
                            // shows the value after nextMinStone has changed it.
                            player.sendMessage(ChatColor.RED + "No player found with the minimum " + moderatorsManager.getModerator(player.getUniqueId()).getMinStone() + " mined stone filter!");
                        }
                        break;
                    case "§9Refresh":
                        // Refresh changes no setting; it just opens the first page of a new getGUI
                        // result.
                        player.openInventory(moderatorsManager.getGUI(uuid)[0]);
                        break;
                    case "§9Previous page":
                        try {
                            // Pages are counted from 1, so page N is stored at index N-1 and the
                            // previous page is at N-2. For example, on page 3 this opens index 1
                            // and sets the page to 2. On page 1 the index is -1 and the access
                            // throws. The counter stays unchanged because it is set only after the
                            // open succeeds.
                            player.openInventory(moderatorsManager.getModerator(uuid).getInventories()[moderatorsManager.getModerator(uuid).getCurrentPage() - 2]);
                            moderatorsManager.getModerator(uuid).setCurrentPage(moderatorsManager.getModerator(uuid).getCurrentPage() - 1);
                        }
                        catch (Exception e) {
                            // no page in that direction
                        }
                        break;
                    case "§9Next page":
                        try {
                            // The next page sits at index N, since the current one is at N-1. On
                            // the last of three pages the index is 3, which throws, so nothing
                            // opens and the counter is not advanced.
                            player.openInventory(moderatorsManager.getModerator(uuid).getInventories()[moderatorsManager.getModerator(uuid).getCurrentPage()]);
                            moderatorsManager.getModerator(uuid).setCurrentPage(moderatorsManager.getModerator(uuid).getCurrentPage() + 1);
                        }
                        catch (Exception e) {
                            // no page in that direction
                        }
                        break;
                    case "§9Close":
                        player.closeInventory();
                        break;
                }
                // This check runs after the switch on every list click, so any head item opens its
                // owner's detail screen.
                if (event.getCurrentItem().getType().equals(Material.SKULL_ITEM)) {
                    // The owner's name is resolved with Bukkit.getPlayer, which only finds online
                    // players. For an offline owner it yields null, which is stored as the current
                    // player before getName throws and the catch ends the handler.
                    Player currentPlayer = Bukkit.getPlayer(((SkullMeta) event.getCurrentItem().getItemMeta()).getOwner());
                    moderatorsManager.getModerator(uuid).setCurrentPlayer(currentPlayer);
                    // The branches below match this exact title and tell the 27-slot detail screen
                    // from the inventory and ender chest views by size alone.
                    Inventory inventory = Bukkit.createInventory(null, 27, ChatColor.BLUE + "TopLuck -> " + currentPlayer.getName());
                    MinerBlocks miner = minersManager.getMiner(currentPlayer.getUniqueId());
                    double stonePercentage = 0, coalOrePercentage = 0, ironOrePercentage = 0, goldOrePercentage = 0, lapisOrePercentage = 0, redstoneOrePercentage = 0, emeraldOrePercentage = 0, diamondOrePercentage = 0;
                    // The divisor is the sum of all eight counters, so the percentages add up to
                    // about 100. Because it is a double, each counter / divide is a floating-point
                    // division. For example, 150 stone and 3 diamond ore give 153. Diamond is 100
                    // * 3 / 153 = 1.9607..., shown as 1.96, and stone is 98.039..., shown as
                    // 98.04.
                    double divide = miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre();
                    // With nothing mined the sum is 0, and this guard keeps every percentage at
                    // its initial 0 instead of the NaN that 0.0 / 0.0 gives.
                    if (divide != 0) {
                        stonePercentage = (100 *(miner.getStone() / divide));
                        coalOrePercentage = (100 *(miner.getCoalOre() / divide));
                        ironOrePercentage = (100 *(miner.getIronOre() / divide));
                        goldOrePercentage = (100 *(miner.getGoldOre() / divide));
                        lapisOrePercentage = (100 *(miner.getLapisOre() / divide));
                        redstoneOrePercentage = (100 *(miner.getRedstoneOre() / divide));
                        emeraldOrePercentage = (100 *(miner.getEmeraldOre() / divide));
                        diamondOrePercentage = (100 *(miner.getDiamondOre() / divide));
                    }
                    // The pattern prints at most two decimals and drops trailing zeros, so 25.0
                    // shows as 25. HALF_DOWN sends an exact midpoint toward zero.
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
                    // Slots 0 to 7 hold one item per block type, in the same order as the
                    // counters, each with its share and raw count in the lore.
                    inventory.setItem(0, new ItemBuilder(Material.STONE).setName(ChatColor.BLUE + "Stone :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(stonePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getStone()).toItemStack());
                    inventory.setItem(1, new ItemBuilder(Material.COAL_ORE).setName(ChatColor.BLUE + "Coal ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(coalOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getCoalOre()).toItemStack());
                    inventory.setItem(2, new ItemBuilder(Material.IRON_ORE).setName(ChatColor.BLUE + "Iron ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(ironOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getIronOre()).toItemStack());
                    inventory.setItem(3, new ItemBuilder(Material.GOLD_ORE).setName(ChatColor.BLUE + "Gold ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(goldOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getGoldOre()).toItemStack());
                    inventory.setItem(4, new ItemBuilder(Material.LAPIS_ORE).setName(ChatColor.BLUE + "Lapis ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(lapisOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getLapisOre()).toItemStack());
                    inventory.setItem(5, new ItemBuilder(Material.REDSTONE_ORE).setName(ChatColor.BLUE + "Redstone ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(redstoneOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getRedstoneOre()).toItemStack());
                    inventory.setItem(6, new ItemBuilder(Material.EMERALD_ORE).setName(ChatColor.BLUE + "Emerald ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(emeraldOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getEmeraldOre()).toItemStack());
                    inventory.setItem(7, new ItemBuilder(Material.DIAMOND_ORE).setName(ChatColor.BLUE + "Diamond ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(diamondOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getDiamondOre()).toItemStack());
                    // Slot 8 shows the same eight-counter total as a whole number rather than the
                    // double divisor.
                    inventory.setItem(8, new ItemBuilder(Material.GOLD_PICKAXE).setName(ChatColor.BLUE + "All blocks : " + (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre())).toItemStack());
                    // The bottom row holds the actions. The detail handler switches on these
                    // materials, not on their names, so each action material must appear only once
                    // on this screen and not in the top row.
                    inventory.setItem(18, new ItemBuilder(Material.CHEST).setName(ChatColor.BLUE + "Inventory").toItemStack());
                    inventory.setItem(19, new ItemBuilder(Material.ENDER_CHEST).setName(ChatColor.BLUE + "Ender chest").toItemStack());
                    inventory.setItem(21, new ItemBuilder(Material.EYE_OF_ENDER).setName(ChatColor.BLUE + "Teleport").toItemStack());
                    inventory.setItem(22, new ItemBuilder(Material.GOLD_SWORD).setName(ChatColor.BLUE + "Kill").toItemStack());
                    inventory.setItem(26, new ItemBuilder(Material.BARRIER).setName(ChatColor.BLUE + "Close").toItemStack());
                    player.openInventory(inventory);
                }
            } else if (moderatorsManager.getModerator(player.getUniqueId()) != null && moderatorsManager.getModerator(player.getUniqueId()).getCurrentPlayer() != null && event.getInventory().getName().equals(ChatColor.BLUE + "TopLuck -> " + moderatorsManager.getModerator(player.getUniqueId()).getCurrentPlayer().getName()) && event.getInventory().getSize() == 27) {
                // Reached only for a 27-slot inventory titled with the selected player's current
                // name, which is the detail screen. A moderator with no ModeratorGUI or no
                // selected player falls through. Cancelling stops the action items from being
                // taken.
                event.setCancelled(true);
                ModeratorGUI moderator = moderatorsManager.getModerator(player.getUniqueId());
                Player currentPlayer = moderator.getCurrentPlayer();
                // Any material not listed below does nothing, including the block items in the top
                // row.
                switch (event.getCurrentItem().getType()) {
                    case CHEST:
                        // This 45-slot view reuses the detail title, so the next branch recognises
                        // it by its size.
                        Inventory inventory = Bukkit.createInventory(null, 45, ChatColor.BLUE + "TopLuck -> " + currentPlayer.getName());
                        // Slots 0 to 35 of the target's player inventory, the hotbar and main
                        // storage, go to the same slots here.
                        for (int i = 0; i < 36; i++) {
                            inventory.setItem(i, currentPlayer.getInventory().getItem(i));
                        }
                        // Armour goes to slots 36 to 39 and the status readouts to 40 to 43,
                        // leaving 44 for the close button.
                        inventory.setItem(36, currentPlayer.getInventory().getHelmet());
                        inventory.setItem(37, currentPlayer.getInventory().getChestplate());
                        inventory.setItem(38, currentPlayer.getInventory().getLeggings());
                        inventory.setItem(39, currentPlayer.getInventory().getBoots());
                        // Health and max health are doubles, so they print with a decimal point,
                        // such as 20.0/20.0.
                        inventory.setItem(40, new ItemBuilder(Material.APPLE).setName(ChatColor.BLUE + "Health : " + currentPlayer.getHealth() + "/" + currentPlayer.getMaxHealth()).toItemStack());
                        inventory.setItem(41, new ItemBuilder(Material.COOKED_BEEF).setName(ChatColor.BLUE + "Food : " + currentPlayer.getFoodLevel() + "/20").toItemStack());
                        inventory.setItem(42, new ItemBuilder(Material.EXP_BOTTLE).setName(ChatColor.BLUE + "Level : " + currentPlayer.getLevel()).toItemStack());
                        // Coordinates are shown as whole numbers; with HALF_DOWN, 12.5 shows as 12
                        // and 12.6 as 13.
                        DecimalFormat decimalFormat = new DecimalFormat("#");
                        decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
                        inventory.setItem(43, new ItemBuilder(Material.COMPASS).setName(ChatColor.BLUE + "Location : " + decimalFormat.format(currentPlayer.getLocation().getX()) + "/" + decimalFormat.format(currentPlayer.getLocation().getY()) + "/" + decimalFormat.format(currentPlayer.getLocation().getZ()) + " - " + currentPlayer.getWorld().getName()).toItemStack());
                        inventory.setItem(44, new ItemBuilder(Material.BARRIER).setName(ChatColor.BLUE + "Close").toItemStack());
                        player.openInventory(inventory);
                        break;
                    case ENDER_CHEST:
                        // The ender chest's 27 slots are copied one to one. The 36-slot size
                        // leaves a free row for the close button in slot 35 and marks this view
                        // for the next branch.
                        Inventory enderChest = Bukkit.createInventory(null, 36, ChatColor.BLUE + "TopLuck -> " + currentPlayer.getName());
                        for (int i = 0; i < 27; i++) {
                            enderChest.setItem(i, currentPlayer.getEnderChest().getItem(i));
                        }
                        enderChest.setItem(35, new ItemBuilder(Material.BARRIER).setName(ChatColor.BLUE + "Close").toItemStack());
                        player.openInventory(enderChest);
                        break;
                    case EYE_OF_ENDER:
                        // Moves the moderator to the target's current location.
                        player.teleport(currentPlayer);
                        break;
                    case GOLD_SWORD:
                        // Health 0 kills the target.
                        currentPlayer.setHealth(0);
                        break;
                    case BARRIER:
                        // Returns to the list page the moderator was on. The page is stored
                        // counting from 1, so page N is at index N-1.
                        player.openInventory(moderator.getInventories()[moderator.getCurrentPage() - 1]);
                        break;
                }
            } else if ((moderatorsManager.getModerator(player.getUniqueId()) != null && moderatorsManager.getModerator(player.getUniqueId()).getCurrentPlayer() != null && event.getInventory().getName().equals(ChatColor.BLUE + "TopLuck -> " + moderatorsManager.getModerator(player.getUniqueId()).getCurrentPlayer().getName()) && event.getInventory().getSize() == 45) || (moderatorsManager.getModerator(player.getUniqueId()) != null && moderatorsManager.getModerator(player.getUniqueId()).getCurrentPlayer() != null && event.getInventory().getName().equals(ChatColor.BLUE + "TopLuck -> " + moderatorsManager.getModerator(player.getUniqueId()).getCurrentPlayer().getName()) && event.getInventory().getSize() == 36)) {
                // Both the 45-slot inventory view and the 36-slot ender chest view land here.
                // Cancelling keeps the copied items from being taken out, and only the close
                // barrier has an action.
                event.setCancelled(true);
                if (event.getCurrentItem().getType().equals(Material.BARRIER)) {
                    // Close rebuilds the detail screen from scratch, using the counters as they
                    // are now, rather than reopening an earlier inventory object.
                    Player currentPlayer = moderatorsManager.getModerator(player.getUniqueId()).getCurrentPlayer();
                    Inventory inventory = Bukkit.createInventory(null, 27, ChatColor.BLUE + "TopLuck -> " + currentPlayer.getName());
                    MinerBlocks miner = minersManager.getMiner(currentPlayer.getUniqueId());
                    // each value is the share of one block type in all eight counters, in percent
                    double stonePercentage, coalOrePercentage, ironOrePercentage, goldOrePercentage, lapisOrePercentage, redstoneOrePercentage, emeraldOrePercentage, diamondOrePercentage;
                    // The divisor is the total of all eight counters, as on the first detail
                    // screen. For example, with 20 stone, 5 diamond ore and nothing else, stone is
                    // 80 and diamond is 20. When nothing has been mined, every value is 0.
                    double divide = miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre();
                    if (divide == 0) {
                        if (miner.getStone() == 0) {
                            stonePercentage = 0;
                        }
                        else {
                            stonePercentage = 100;
                        }
                    }
                    else {
                        stonePercentage = (100 *(miner.getStone() / divide));
                    }
                    if (divide == 0) {
                        if (miner.getCoalOre() == 0) {
                            coalOrePercentage = 0;
                        }
                        else {
                            coalOrePercentage = 100;
                        }
                    }
                    else {
                        coalOrePercentage = (100 *(miner.getCoalOre() / divide));
                    }
                    if (divide == 0) {
                        if (miner.getIronOre() == 0) {
                            ironOrePercentage = 0;
                        }
                        else {
                            ironOrePercentage = 100;
                        }
                    }
                    else {
                        ironOrePercentage = (100 *(miner.getIronOre() / divide));
                    }
                    if (divide == 0) {
                        if (miner.getGoldOre() == 0) {
                            goldOrePercentage = 0;
                        }
                        else {
                            goldOrePercentage = 100;
                        }
                    }
                    else {
                        goldOrePercentage = (100 *(miner.getGoldOre() / divide));
                    }
                    if (divide == 0) {
                        if (miner.getLapisOre() == 0) {
                            lapisOrePercentage = 0;
                        }
                        else {
                            lapisOrePercentage = 100;
                        }
                    }
                    else {
                        lapisOrePercentage = (100 *(miner.getLapisOre() / divide));
                    }
                    if (divide == 0) {
                        if (miner.getRedstoneOre() == 0) {
                            redstoneOrePercentage = 0;
                        }
                        else {
                            redstoneOrePercentage = 100;
                        }
                    }
                    else {
                        redstoneOrePercentage = (100 *(miner.getRedstoneOre() / divide));
                    }
                    if (divide == 0) {
                        if (miner.getEmeraldOre() == 0) {
                            emeraldOrePercentage = 0;
                        }
                        else {
                            emeraldOrePercentage = 100;
                        }
                    }
                    else {
                        emeraldOrePercentage = (100 *(miner.getEmeraldOre() / divide));
                    }
                    if (divide == 0) {
                        if (miner.getDiamondOre() == 0) {
                            diamondOrePercentage = 0;
                        }
                        else {
                            diamondOrePercentage = 100;
                        }
                    }
                    else {
                        diamondOrePercentage = (100 *(miner.getDiamondOre() / divide));
                    }
                    // Shown with at most two decimals, as on the first detail screen.
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
                    // Same slot layout as the first detail screen, so the detail branch above
                    // handles clicks on it the same way.
                    inventory.setItem(0, new ItemBuilder(Material.STONE).setName(ChatColor.BLUE + "Stone :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(stonePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getStone()).toItemStack());
                    inventory.setItem(1, new ItemBuilder(Material.COAL_ORE).setName(ChatColor.BLUE + "Coal ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(coalOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getCoalOre()).toItemStack());
                    inventory.setItem(2, new ItemBuilder(Material.IRON_ORE).setName(ChatColor.BLUE + "Iron ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(ironOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getIronOre()).toItemStack());
                    inventory.setItem(3, new ItemBuilder(Material.GOLD_ORE).setName(ChatColor.BLUE + "Gold ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(goldOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getGoldOre()).toItemStack());
                    inventory.setItem(4, new ItemBuilder(Material.LAPIS_ORE).setName(ChatColor.BLUE + "Lapis ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(lapisOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getLapisOre()).toItemStack());
                    inventory.setItem(5, new ItemBuilder(Material.REDSTONE_ORE).setName(ChatColor.BLUE + "Redstone ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(redstoneOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getRedstoneOre()).toItemStack());
                    inventory.setItem(6, new ItemBuilder(Material.EMERALD_ORE).setName(ChatColor.BLUE + "Emerald ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(emeraldOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getEmeraldOre()).toItemStack());
                    inventory.setItem(7, new ItemBuilder(Material.DIAMOND_ORE).setName(ChatColor.BLUE + "Diamond ore :").setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(diamondOrePercentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + miner.getDiamondOre()).toItemStack());
                    inventory.setItem(8, new ItemBuilder(Material.GOLD_PICKAXE).setName(ChatColor.BLUE + "All blocks : " + (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre())).toItemStack());
                    inventory.setItem(18, new ItemBuilder(Material.CHEST).setName(ChatColor.BLUE + "Inventory").toItemStack());
                    inventory.setItem(19, new ItemBuilder(Material.ENDER_CHEST).setName(ChatColor.BLUE + "Ender chest").toItemStack());
                    inventory.setItem(21, new ItemBuilder(Material.EYE_OF_ENDER).setName(ChatColor.BLUE + "Teleport").toItemStack());
                    inventory.setItem(22, new ItemBuilder(Material.GOLD_SWORD).setName(ChatColor.BLUE + "Kill").toItemStack());
                    inventory.setItem(26, new ItemBuilder(Material.BARRIER).setName(ChatColor.BLUE + "Close").toItemStack());
                    // Once this 27-slot screen is open, later clicks match the detail branch
                    // again, since the title and the stored current player are unchanged.
                    player.openInventory(inventory);
                }
            }
        } catch (Exception e) {}
    }

}
