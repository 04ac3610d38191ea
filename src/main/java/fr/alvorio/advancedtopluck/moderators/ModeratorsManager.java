/*
 * Builds the paged chest screens that rank online miners for a moderator, using options stored per
 * moderator UUID. Each ModeratorGUI holds one moderator's choices: the block to rank by,
 * percentage or raw-count mode, and a minimum stone count. getGUI reads those options and filters
 * the shared miners map down to online players who meet the stone minimum. It then sorts them in
 * descending order and lays them out 36 per page above a fixed control bar. The finished pages are
 * written back into the same ModeratorGUI, with its page reset to 1, so later navigation works on
 * the stored array.
 */
package fr.alvorio.advancedtopluck.moderators;

import fr.alvorio.advancedtopluck.miners.MinerBlocks;
import fr.alvorio.advancedtopluck.tools.ItemBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class ModeratorsManager {

    /**
     * Options and last-built pages per moderator, keyed by the moderator's UUID. Entries are
     * created lazily by getGUI or explicitly by addModerator and are never removed here.
     */
    private final Map<UUID, ModeratorGUI> moderators;
    /**
     * Per-player block counts supplied by the caller. The reference is kept, not copied, so each
     * getGUI call sees the map's contents at that moment.
     */
    private final Map<UUID, MinerBlocks> miners;

    /**
     * Only the moderators map is created here; the miners map belongs to the caller and is read,
     * never written, by this class.
     */
    public ModeratorsManager(Map<UUID, MinerBlocks> miners) {
        this.moderators = new HashMap<>();
        this.miners = miners;
    }

    /**
     * Always stores a new ModeratorGUI, so calling this for a UUID that already has options
     * replaces them and drops any stored pages.
     */
    public ModeratorGUI addModerator(UUID uuid) {
        ModeratorGUI moderator = new ModeratorGUI();
        this.moderators.put(uuid, moderator);
        return moderator;
    }

    public boolean containsModerator(UUID uuid) {
        return moderators.containsKey(uuid);
    }

    /**
     * Returns null when the UUID has no options yet. Use getGUI instead when options must exist.
     */
    public ModeratorGUI getModerator(UUID uuid) {
        if(moderators.containsKey(uuid)) {
            return moderators.get(uuid);
        }
        return null;
    }

    /**
     * Returns one Inventory per page of 36 miners, or an empty array when no miner passes the
     * filters. Calling this creates default options for an unknown moderator before reading them.
     */
    public Inventory[] getGUI(UUID uuid) {
        if(!moderators.containsKey(uuid)) {
            addModerator(uuid);
        }
        // Cannot be null here, because the check above has just inserted options for a missing
        // UUID.
        ModeratorGUI options = moderators.get(uuid);
        // Works on a copy so that removing filtered players does not touch the caller's map.
        Map<UUID, MinerBlocks> filteredMiners = new HashMap<>(miners);
        // Removals are collected first and applied after the loop, because removing from
        // filteredMiners while iterating its entry set would throw
        // ConcurrentModificationException.
        Map<UUID, MinerBlocks> toRemove = new HashMap<>();
        for(Map.Entry<UUID, MinerBlocks> entry : filteredMiners.entrySet()) {
            // Drops players who mined fewer stone blocks than the moderator's minimum. For
            // example, with a minimum of 64, a player with 63 stone is left out.
            if(entry.getValue().getStone() < options.getMinStone()) {
                toRemove.put(entry.getKey(), entry.getValue());
            }
            // Bukkit.getPlayer returns null for a player who is not online, and the online list
            // never contains null. Offline players are therefore removed, which later lets
            // getPlayer(...).getName() run without a null result.
            if(!Bukkit.getOnlinePlayers().contains(Bukkit.getPlayer(entry.getKey()))) {
                toRemove.put(entry.getKey(), entry.getValue());
            }
        }
        for(Map.Entry<UUID, MinerBlocks> entry : toRemove.entrySet()) {
            filteredMiners.remove(entry.getKey());
        }

        // Orders entries by the selected block's value, highest first. In percentage mode the
        // value is 100 × that block's count ÷ the sum of all eight tracked counts. Otherwise it is
        // the raw count for that block.
        Comparator<Map.Entry<UUID, MinerBlocks>> comparator = (o1, o2) -> {
            double o1Value = 0;
            double o2Value = 0;
            MinerBlocks mb1 = o1.getValue();
            MinerBlocks mb2 = o2.getValue();
            // When the selected block matches no case, both values stay 0, so every pair compares
            // equal.
            switch (options.getBlock()) {
                case STONE -> {
                    if(options.isPercentageMode()) {
                        // The total of all eight counts is the denominator. A player with 90 stone
                        // and 10 diamond ore has a total of 100, so in diamond mode they score
                        // 10.0.
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        // A player with no tracked blocks keeps a value of 0 instead of dividing
                        // by zero, so they sort last in percentage mode.
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getStone() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getStone() * 1.0) /  o2divide));
                        }
                    } else {
                        // In count mode the raw numbers are compared directly. A player with 500
                        // stone ranks above one with 300.
                        o1Value = mb1.getStone();
                        o2Value = mb2.getStone();
                    }
                }
                case COAL_ORE -> {
                    if(options.isPercentageMode()) {
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getCoalOre() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getCoalOre() * 1.0) /  o2divide));
                        }
                    } else {
                        o1Value = mb1.getCoalOre();
                        o2Value = mb2.getCoalOre();
                    }
                }
                case IRON_ORE -> {
                    if(options.isPercentageMode()) {
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getIronOre() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getIronOre() * 1.0) /  o2divide));
                        }
                    } else {
                        o1Value = mb1.getIronOre();
                        o2Value = mb2.getIronOre();
                    }
                }
                case GOLD_ORE -> {
                    if(options.isPercentageMode()) {
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getGoldOre() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getGoldOre() * 1.0) /  o2divide));
                        }
                    } else {
                        o1Value = mb1.getGoldOre();
                        o2Value = mb2.getGoldOre();
                    }
                }
                case LAPIS_ORE -> {
                    if(options.isPercentageMode()) {
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getLapisOre() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getLapisOre() * 1.0) /  o2divide));
                        }
                    } else {
                        o1Value = mb1.getLapisOre();
                        o2Value = mb2.getLapisOre();
                    }
                }
                case REDSTONE_ORE -> {
                    if(options.isPercentageMode()) {
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getRedstoneOre() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getRedstoneOre() * 1.0) /  o2divide));
                        }
                    } else {
                        o1Value = mb1.getRedstoneOre();
                        o2Value = mb2.getRedstoneOre();
                    }
                }
                case EMERALD_ORE -> {
                    if(options.isPercentageMode()) {
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getEmeraldOre() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getEmeraldOre() * 1.0) /  o2divide));
                        }
                    } else {
                        o1Value = mb1.getEmeraldOre();
                        o2Value = mb2.getEmeraldOre();
                    }
                }
                case DIAMOND_ORE -> {
                    if(options.isPercentageMode()) {
                        int o1divide = (mb1.getStone() + mb1.getCoalOre() + mb1.getIronOre() + mb1.getGoldOre() + mb1.getLapisOre() + mb1.getRedstoneOre() + mb1.getEmeraldOre() + mb1.getDiamondOre());
                        if(o1divide != 0) {
                            o1Value = (100.0 * ((mb1.getDiamondOre() * 1.0) /  o1divide));
                        }
                        int o2divide = (mb2.getStone() + mb2.getCoalOre() + mb2.getIronOre() + mb2.getGoldOre() + mb2.getLapisOre() + mb2.getRedstoneOre() + mb2.getEmeraldOre() + mb2.getDiamondOre());
                        if( o2divide != 0) {
                            o2Value = (100.0 * ((mb2.getDiamondOre() * 1.0) /  o2divide));
                        }
                    } else {
                        o1Value = mb1.getDiamondOre();
                        o2Value = mb2.getDiamondOre();
                    }
                }
            }
            // The arguments are reversed, o2 before o1, to give descending order. A positive
            // result puts o1 after o2.
            return Double.compare(o2Value, o1Value);
        };

        // The entry set is copied into a list because a map cannot be sorted in place. List.sort
        // is stable, so equal scores keep the copy's HashMap iteration order.
        List<Map.Entry<UUID, MinerBlocks>> sortedList = new LinkedList<>(filteredMiners.entrySet());
        sortedList.sort(comparator);

        // LinkedHashMap keeps insertion order, so iterating sortedMiners later walks the players
        // from highest to lowest score.
        HashMap<UUID, MinerBlocks> sortedMiners = new LinkedHashMap<>();
        for(Map.Entry<UUID, MinerBlocks> entry : sortedList) {
            sortedMiners.put(entry.getKey(), entry.getValue());
        }

        // One page per 36 players, rounded up. For example, 37 players give ceil(37/36.0) = 2
        // pages, 36 give 1, and 0 give an empty array.
        Inventory[] inventories = new Inventory[(int) Math.ceil((sortedMiners.size() * 1.0) / 36)];
        // Holds the page being filled. It is set the first time the loop runs, because currentSlot
        // starts at 0.
        Inventory currentInventory = null;
        // Counts pages already started, plus one. After page 1 is created it holds 2, which is why
        // a full page is stored at index page - 2.
        int page = 1;
        int currentSlot = 0;
        for(Map.Entry<UUID, MinerBlocks> entry : sortedMiners.entrySet()) {
            // A slot index of 0 marks the start of a new page. This happens on the first entry and
            // again after every 36 entries.
            if(currentSlot == 0) {
                // Every page is 54 slots, six rows. Slots 0–35 hold player heads and slots 36–53
                // hold the control bar. The title shows this page number over the total, for
                // example "TopLuck (page 2/3)".
                currentInventory = Bukkit.createInventory(null, 54, ChatColor.BLUE + "TopLuck (page " + page + "/" + (int) Math.ceil((sortedMiners.size() * 1.0) / 36) + ")");

                // Bottom bar
                for(int i = 36; i < 51; i++) {
                    // Filler panes go in the whole fifth row (36–44) and in slots 48 and 50,
                    // between the controls in the bottom row.
                    if(i < 45 || i == 48 || i == 50) {
                        currentInventory.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 1).setName("").toItemStack());
                    }
                    // The control items below sit in fixed slots, so each pass of the surrounding
                    // loop writes the same items to the same places. Slot 45 shows the sorting
                    // mode, with the active mode highlighted in white.
                    if(options.isPercentageMode()) {
                        currentInventory.setItem(45, new ItemBuilder(Material.COMPASS).setName(ChatColor.BLUE + "Sorting mode :").setLore(ChatColor.WHITE  + "> Percentage mode <", ChatColor.GRAY +"Blocks mined mode").toItemStack());
                    } else {
                        currentInventory.setItem(45, new ItemBuilder(Material.COMPASS).setName(ChatColor.BLUE + "Sorting mode :").setLore(ChatColor.GRAY  + "Percentage mode", ChatColor.WHITE +"> Blocks mined mode <").toItemStack());
                    }
                    // Slot 46 shows the ranked block as its item. The lore lists all eight blocks
                    // with the chosen one marked in white between arrows.
                    switch (options.getBlock()) {
                        case STONE -> currentInventory.setItem(46, new ItemBuilder(Material.STONE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.WHITE  + "> Stone <", ChatColor.GRAY +"Coal ore", ChatColor.GRAY +"Iron ore", ChatColor.GRAY +"Gold ore", ChatColor.GRAY +"Lapis ore", ChatColor.GRAY +"Redstone ore", ChatColor.GRAY +"Emerald ore", ChatColor.GRAY +"Diamond ore").toItemStack());
                        case COAL_ORE -> currentInventory.setItem(46, new ItemBuilder(Material.COAL_ORE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.GRAY  + "Stone", ChatColor.WHITE  + "> Coal ore <", ChatColor.GRAY + "Iron ore", ChatColor.GRAY + "Gold ore", ChatColor.GRAY + "Lapis ore", ChatColor.GRAY + "Redstone ore", ChatColor.GRAY + "Emerald ore", ChatColor.GRAY + "Diamond ore").toItemStack());
                        case IRON_ORE -> currentInventory.setItem(46, new ItemBuilder(Material.IRON_ORE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.GRAY  + "Stone", ChatColor.GRAY + "Coal ore", ChatColor.WHITE  + "> Iron ore <", ChatColor.GRAY + "Gold ore", ChatColor.GRAY + "Lapis ore", ChatColor.GRAY + "Redstone ore", ChatColor.GRAY + "Emerald ore", ChatColor.GRAY + "Diamond ore").toItemStack());
                        case GOLD_ORE -> currentInventory.setItem(46, new ItemBuilder(Material.GOLD_ORE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.GRAY  + "Stone", ChatColor.GRAY + "Coal ore", ChatColor.GRAY + "Iron ore", ChatColor.WHITE  + "> Gold ore <", ChatColor.GRAY + "Lapis ore", ChatColor.GRAY + "Redstone ore", ChatColor.GRAY + "Emerald ore", ChatColor.GRAY + "Diamond ore").toItemStack());
                        case LAPIS_ORE -> currentInventory.setItem(46, new ItemBuilder(Material.LAPIS_ORE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.GRAY  + "Stone", ChatColor.GRAY + "Coal ore", ChatColor.GRAY + "Iron ore", ChatColor.GRAY + "Gold ore", ChatColor.WHITE  + "> Lapis ore <", ChatColor.GRAY + "Redstone ore", ChatColor.GRAY + "Emerald ore", ChatColor.GRAY + "Diamond ore").toItemStack());
                        case REDSTONE_ORE -> currentInventory.setItem(46, new ItemBuilder(Material.REDSTONE_ORE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.GRAY  + "Stone", ChatColor.GRAY + "Coal ore", ChatColor.GRAY + "Iron ore", ChatColor.GRAY + "Gold ore", ChatColor.GRAY + "Lapis ore", ChatColor.WHITE  + "> Redstone ore <", ChatColor.GRAY + "Emerald ore", ChatColor.GRAY + "Diamond ore").toItemStack());
                        case EMERALD_ORE -> currentInventory.setItem(46, new ItemBuilder(Material.EMERALD_ORE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.GRAY  + "Stone", ChatColor.GRAY + "Coal ore", ChatColor.GRAY + "Iron ore", ChatColor.GRAY + "Gold ore", ChatColor.GRAY + "Lapis ore", ChatColor.GRAY + "Redstone ore", ChatColor.WHITE  + "> Emerald ore <", ChatColor.GRAY + "Diamond ore").toItemStack());
                        case DIAMOND_ORE -> currentInventory.setItem(46, new ItemBuilder(Material.DIAMOND_ORE).setName(ChatColor.BLUE + "Block :").setLore(ChatColor.GRAY  + "Stone", ChatColor.GRAY + "Coal ore", ChatColor.GRAY + "Iron ore", ChatColor.GRAY + "Gold ore", ChatColor.GRAY + "Lapis ore", ChatColor.GRAY + "Redstone ore", ChatColor.GRAY + "Emerald ore", ChatColor.WHITE  + "> Diamond ore <").toItemStack());
                    }
                    // Slot 47 shows the stone minimum with a pickaxe that differs for each
                    // threshold. Only 0, 64, 128, 256 and 512 have a case, so any other value
                    // leaves slot 47 empty.
                    switch (options.getMinStone()) {
                        case 0 -> currentInventory.setItem(47, new ItemBuilder(Material.WOOD_PICKAXE).setName(ChatColor.BLUE + "Minimum stone :").setLore(ChatColor.WHITE  + "> 0 <", ChatColor.GRAY + "64", ChatColor.GRAY + "128", ChatColor.GRAY + "256", ChatColor.GRAY + "512").toItemStack());
                        case 64 -> currentInventory.setItem(47, new ItemBuilder(Material.STONE_PICKAXE).setName(ChatColor.BLUE + "Minimum stone :").setLore(ChatColor.GRAY + "0", ChatColor.WHITE + "> 64 <", ChatColor.GRAY + "128", ChatColor.GRAY + "256", ChatColor.GRAY + "512").toItemStack());
                        case 128 -> currentInventory.setItem(47, new ItemBuilder(Material.IRON_PICKAXE).setName(ChatColor.BLUE + "Minimum stone :").setLore(ChatColor.GRAY + "0", ChatColor.GRAY + "64", ChatColor.WHITE + "> 128 <", ChatColor.GRAY + "256", ChatColor.GRAY + "512").toItemStack());
                        case 256 -> currentInventory.setItem(47, new ItemBuilder(Material.GOLD_PICKAXE).setName(ChatColor.BLUE + "Minimum stone :").setLore(ChatColor.GRAY + "0", ChatColor.GRAY + "64", ChatColor.GRAY + "128", ChatColor.WHITE + "> 256 <", ChatColor.GRAY + "512").toItemStack());
                        case 512 -> currentInventory.setItem(47, new ItemBuilder(Material.DIAMOND_PICKAXE).setName(ChatColor.BLUE + "Minimum stone :").setLore(ChatColor.GRAY + "0", ChatColor.GRAY + "64", ChatColor.GRAY + "128", ChatColor.GRAY + "256", ChatColor.WHITE + "> 512 <").toItemStack());
                    }
                    // Slots 49 and 51–53 hold the refresh, previous page, next page and close
                    // buttons. This code only places them; clicks are not handled here.
                    currentInventory.setItem(49, new ItemBuilder(Material.SLIME_BALL).setName(ChatColor.BLUE + "Refresh").toItemStack());
                    currentInventory.setItem(51, new ItemBuilder(Material.PAPER).setName(ChatColor.BLUE + "Previous page").toItemStack());
                    currentInventory.setItem(52, new ItemBuilder(Material.PAPER).setName(ChatColor.BLUE + "Next page").toItemStack());
                    currentInventory.setItem(53, new ItemBuilder(Material.BARRIER).setName(ChatColor.BLUE + "Close").toItemStack());
                }
                // Increments once per page created, not once per player. After creating page 1,
                // page becomes 2.
                page++;
            }
            MinerBlocks miner = entry.getValue();
            double percentage = 0;
            int blocks = 0;
            // Both the percentage and the raw count are computed whatever the sort mode, so every
            // head can show both numbers. The formula is the same as in the comparator.
            switch (options.getBlock()) {
                case STONE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    // A player with no tracked blocks shows 0 as the percentage.
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getStone() * 1.0) /  divide));
                    }
                    blocks = miner.getStone();
                }
                case COAL_ORE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getCoalOre() * 1.0) /  divide));
                    }
                    blocks = miner.getCoalOre();
                }
                case IRON_ORE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getIronOre() * 1.0) /  divide));
                    }
                    blocks = miner.getIronOre();
                }
                case GOLD_ORE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getGoldOre() * 1.0) /  divide));
                    }
                    blocks = miner.getGoldOre();
                }
                case LAPIS_ORE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getLapisOre() * 1.0) /  divide));
                    }
                    blocks = miner.getLapisOre();
                }
                case REDSTONE_ORE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getRedstoneOre() * 1.0) /  divide));
                    }
                    blocks = miner.getRedstoneOre();
                }
                case EMERALD_ORE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getEmeraldOre() * 1.0) /  divide));
                    }
                    blocks = miner.getEmeraldOre();
                }
                case DIAMOND_ORE -> {
                    int divide = (miner.getStone() + miner.getCoalOre() + miner.getIronOre() + miner.getGoldOre() + miner.getLapisOre() + miner.getRedstoneOre() + miner.getEmeraldOre() + miner.getDiamondOre());
                    if(divide != 0) {
                        percentage = (100.0 * ((miner.getDiamondOre() * 1.0) /  divide));
                    }
                    blocks = miner.getDiamondOre();
                }
            }

            // "#.##" prints at most two decimals and drops trailing zeros. For example, 33.3333
            // shows as 33.33 and 50.0 shows as 50.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);

            // Each head is named after the online player at currentSlot. Its lore shows the
            // formatted percentage and the block count for the selected block.
            currentInventory.setItem(currentSlot, new ItemBuilder(Material.SKULL_ITEM, 1, (byte) 3).setSkullOwner(Bukkit.getPlayer(entry.getKey()).getName()).setName(ChatColor.AQUA + Bukkit.getPlayer(entry.getKey()).getName()).setLore(ChatColor.WHITE + "Percentage : " + ChatColor.GOLD + decimalFormat.format(percentage), ChatColor.WHITE + "Blocks mined : " + ChatColor.GOLD + blocks).toItemStack());

            currentSlot++;
            // After slot 35 is filled the page is full and is stored, and the next entry starts a
            // new page. For example, the 36th player completes page 1, and page is 2 at this
            // point, so it goes to index 0.
            if(currentSlot > 35) {
                inventories[page - 2] = currentInventory;
                currentSlot = 0;
            }
        }
        // A last page with fewer than 36 heads is never stored by the loop, so it is placed in the
        // final slot here. When the count is an exact multiple of 36, this writes the same page
        // that is already there. The guard skips this for an empty array.
        if(inventories.length > 0) {
            inventories[inventories.length - 1] = currentInventory;
        }

        // The pages are stored in the moderator's options and the view restarts at page 1.
        // Anything that pages through the screens reads this stored array instead of rebuilding
        // it.
        options.setInventories(inventories);
        options.setCurrentPage(1);
        return inventories;
    }
}
