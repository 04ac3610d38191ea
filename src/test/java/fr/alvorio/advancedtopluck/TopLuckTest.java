package fr.alvorio.advancedtopluck;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import fr.alvorio.advancedtopluck.moderators.TopLuckCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Each test starts the plug-in as a server does: the stand-in server reads plugin.yml through the
 * class loader, creates Main and calls onEnable. Mod holds the TopLuck permission.
 */
class TopLuckTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh server, and its
	 * constructor points Bukkit's static calls at it.
	 */
	private final StandInServer server = new StandInServer();
	private StandInPlayer mod;
	
	@BeforeEach
	void enable() throws Exception {
		this.server.load(this.getClass().getClassLoader());
		// Mod must join first, since perm throws for an unknown player.
		this.mod = this.server.join("Mod");
		this.server.perm("Mod", "advancedtopluck.topluckcommand");
	}
	
	private void mine(String name, int stone, int diamondOre) {
		this.server.join(name);
		this.server.breakBlock(name, STONE, stone);
		this.server.breakBlock(name, DIAMOND_ORE, diamondOre);
	}
	
	private Inventory screen() {
		return this.mod.getOpenInventory();
	}
	
	/**
	 * An empty slot gives a NullPointerException here, so emptiness is checked with getItem
	 * directly.
	 */
	private String name(int slot) {
		return this.screen().getItem(slot).getItemMeta().getDisplayName();
	}
	
	private List<String> lore(int slot) {
		return this.screen().getItem(slot).getItemMeta().getLore();
	}
	
	private String lastMessage(StandInPlayer player) {
		return player.getMessages().get(player.getMessages().size() - 1);
	}
	
	@Test
	void enableGivesTopLuckItsExecutorAndRegistersBothListeners() {
		assertInstanceOf(TopLuckCommand.class, this.server.getPluginCommand("TopLuck").getExecutor());
		this.mine("Steve", 128, 0);
		this.server.dispatch(this.mod, "TopLuck");
		// Steve being listed shows that the break listener counted his blocks; the cancelled click
		// shows that the click listener runs.
		assertEquals("§bSteve", this.name(0));
		assertTrue(this.server.click("Mod", 0));
	}
	
	@Test
	void eachOfTheEightBlocksCountsOnceAndNothingElseIsCounted() {
		this.server.join("Steve");
		for (Material block : List.of(STONE, COAL_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE, REDSTONE_ORE, EMERALD_ORE, DIAMOND_ORE, CHEST)) {
			this.server.breakBlock("Steve", block, 1);
		}
		this.server.join("Exempt");
		this.server.perm("Exempt", "advancedtopluck.notintopluck");
		this.server.breakBlock("Exempt", STONE, 10);
		this.server.dispatch(this.mod, "topluck 0");
		// Exempt holds the exempt node, so Steve is the only head.
		assertNull(this.screen().getItem(1));
		this.server.click("Mod", 0);
		for (int slot = 0; slot < 8; slot++) {
			// Slots 0 to 7 are the eight counted blocks in order, each broken once; the chest adds
			// to none of them, so the total is 8.
			assertEquals("§fBlocks mined : §61", this.lore(slot).get(1));
		}
		assertEquals("§9All blocks : 8", this.name(8));
	}
	
	@Test
	void topLuckSetsTheFilterAndRefusesWrongNumbersOtherPlayersAndTheConsole() {
		this.mine("Steve", 64, 0);
		this.server.dispatch(this.mod, "topluck 64");
		// Steve's 64 stone passes the 64 filter, so the minimum is inclusive.
		assertEquals("§9TopLuck (page 1/1)", this.screen().getName());
		assertEquals("§f> 64 <", this.lore(47).get(1));
		this.server.dispatch(this.mod, "topluck 100");
		assertEquals("§cInvalid syntax : /TopLuck <0/64/128/256/512>", this.lastMessage(this.mod));
		// Closing first makes sure the next lore read comes from the screen that the next command
		// opens.
		this.mod.closeInventory();
		// A word that is not a number keeps the stored filter of 64.
		this.server.dispatch(this.mod, "topluck stone");
		assertEquals("§f> 64 <", this.lore(47).get(1));
		
		StandInPlayer other = this.server.join("Other");
		this.server.dispatch(other, "topluck");
		assertEquals("§cYou must have the permission to execute this command!", this.lastMessage(other));
		assertNull(other.getOpenInventory());
		List<String> console = new ArrayList<>();
		// CommandSender has one method, so a list's add collects what the console is told.
		this.server.dispatch(console::add, "topluck");
		assertEquals(List.of("§cYou must be a player to execute this command!"), console);
	}
	
	@Test
	void withNoMinerLeftTheModeratorIsToldForHisStoredFilter() {
		this.server.dispatch(this.mod, "topluck 0");
		assertEquals("§cNo players found!", this.lastMessage(this.mod));
		this.mine("Steve", 300, 0);
		// Steve's 300 stone is under 512, so both the number and the stored filter give the hint
		// message.
		this.server.dispatch(this.mod, "topluck 512");
		this.server.dispatch(this.mod, "topluck stone");
		assertEquals(List.of("§cNo players found!", "§cNo player found with the minimum 512 mined stone filter try /TopLuck 256, 128, 64 or 0 !", "§cNo player found with the minimum 512 mined stone filter try /TopLuck 256, 128, 64 or 0 !"), this.mod.getMessages());
		assertNull(this.screen());
	}
	
	@Test
	void pagesHold36HeadsRankedHighToLowAndOnlyOnlineMiners() {
		// Miner i has 128 stone and i diamond ore, so 37 heads fill page 1's 36 slots and leave
		// Miner0 alone on page 2.
		for (int i = 0; i < 37; i++) {
			this.mine("Miner" + i, 128, i);
		}
		this.server.dispatch(this.mod, "topluck");
		assertEquals("§9TopLuck (page 1/2)", this.screen().getName());
		assertEquals("§bMiner36", this.name(0));
		// Diamond ore is the default block: 36 / (128 + 36) = 21.95 %.
		assertEquals(List.of("§fPercentage : §621.95", "§fBlocks mined : §636"), this.lore(0));
		assertEquals("§bMiner1", this.name(35));
		assertEquals(List.of("§9Sorting mode :", "§9Block :", "§9Minimum stone :", "§9Refresh", "§9Previous page", "§9Next page", "§9Close"), Stream.of(45, 46, 47, 49, 51, 52, 53).map(this::name).toList());
		
		Inventory first = this.screen();
		// Previous on page 1 leaves the very same Inventory open.
		this.server.click("Mod", 51);
		assertSame(first, this.screen());
		this.server.click("Mod", 52);
		assertEquals("§9TopLuck (page 2/2)", this.screen().getName());
		// Next on the last page stays there.
		this.server.click("Mod", 52);
		assertEquals("§9TopLuck (page 2/2)", this.screen().getName());
		assertEquals("§bMiner0", this.name(0));
		assertNull(this.screen().getItem(1));
		// The detail's close button leads back to page 2, not page 1.
		this.server.click("Mod", 0);
		this.server.click("Mod", 26);
		assertEquals("§9TopLuck (page 2/2)", this.screen().getName());
		this.server.click("Mod", 51);
		// Going back shows page 1 as the same Inventory object, not a rebuilt one.
		assertSame(first, this.screen());
		
		this.server.quit("Miner36");
		// Refresh ranks the online players again: with Miner36 gone, 36 fit on one page.
		this.server.click("Mod", 49);
		assertEquals("§9TopLuck (page 1/1)", this.screen().getName());
		assertEquals("§bMiner35", this.name(0));
		assertEquals("§bMiner0", this.name(35));
	}
	
	@Test
	void rankingUsesTheSelectedBlockByShareOrByCountAboveTheMinimumStone() {
		this.mine("Lucky", 64, 64);
		this.mine("Busy", 1000, 100);
		this.mine("Low", 63, 63);
		this.server.dispatch(this.mod, "topluck 64");
		// By share Lucky has 64 / 128 = 50 % and Busy 100 / 1100 = 9.09 %; Low's 63 stone misses
		// the filter.
		assertEquals(List.of("§bLucky", "§bBusy"), List.of(this.name(0), this.name(1)));
		assertNull(this.screen().getItem(2));
		this.server.click("Mod", 45);
		// Slot 45 switches to count, where Busy's 100 beat Lucky's 64.
		assertEquals(List.of("§bBusy", "§bLucky"), List.of(this.name(0), this.name(1)));
		this.server.click("Mod", 46);
		this.server.click("Mod", 45);
		// After slot 46 picks stone and 45 returns to share, Busy leads with 1000 / 1100 = 90.91
		// %.
		assertEquals(List.of("§fPercentage : §690.91", "§fBlocks mined : §61000"), this.lore(0));
		assertEquals("§bLucky", this.name(1));
	}
	
	@Test
	void listControlsCancelEveryClickToggleCycleRefreshAndClose() {
		this.mine("Steve", 128, 1);
		this.server.dispatch(this.mod, "topluck");
		for (int slot : new int[] {1, 36, 48}) {
			// Clicks on empty slots are cancelled too.
			assertTrue(this.server.click("Mod", slot));
		}
		this.server.click("Mod", 45);
		// The chosen mode is white between > and <, the other one gray.
		assertEquals(List.of("§7Percentage mode", "§f> Blocks mined mode <"), this.lore(45));
		this.server.click("Mod", 45);
		assertEquals("§f> Percentage mode <", this.lore(45).get(0));
		List<Material> blocks = new ArrayList<>();
		// Eight clicks from diamond ore go round all eight blocks and land on it again.
		for (int i = 0; i < 8; i++) {
			this.server.click("Mod", 46);
			blocks.add(this.screen().getItem(46).getType());
		}
		assertEquals(List.of(STONE, COAL_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE, REDSTONE_ORE, EMERALD_ORE, DIAMOND_ORE), blocks);
		this.server.breakBlock("Steve", DIAMOND_ORE, 2);
		this.server.click("Mod", 49);
		// Refresh reads the counts anew: 1 + 2 = 3 diamond ore.
		assertEquals("§fBlocks mined : §63", this.lore(0).get(1));
		this.server.click("Mod", 53);
		assertNull(this.screen());
	}
	
	@Test
	void minimumStoneStepsUpTo512AndStaysThereOrClosesWhenNobodyIsLeft() {
		this.mine("Steve", 600, 0);
		this.mine("Alex", 100, 0);
		this.server.dispatch(this.mod, "topluck 0");
		List<String> steps = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			this.server.click("Mod", 47);
			// The selected value is the lore line that starts white.
			steps.add(this.lore(47).stream().filter(line -> line.startsWith("§f")).findFirst().orElseThrow());
		}
		assertEquals(List.of("§f> 64 <", "§f> 128 <", "§f> 256 <", "§f> 512 <", "§f> 512 <"), steps);
		assertEquals("§bSteve", this.name(0));
		// Alex's 100 stone is under 512.
		assertNull(this.screen().getItem(1));
		this.server.quit("Steve");
		this.server.click("Mod", 47);
		assertNull(this.screen());
		// From the screen, the message ends without the hints the command gives.
		assertEquals("§cNo player found with the minimum 512 mined stone filter!", this.lastMessage(this.mod));
	}
	
	@Test
	void aHeadOpensThePlayersCountsSharesAndButtons() {
		this.mine("Steve", 2, 1);
		this.server.dispatch(this.mod, "topluck 0");
		this.server.click("Mod", 0);
		assertEquals("§9TopLuck -> Steve", this.screen().getName());
		assertEquals(27, this.screen().getSize());
		// 2 stone and 1 diamond ore out of 3 give 66.67 % and 33.33 %, and a block never mined
		// shows 0.
		assertEquals(List.of("§fPercentage : §666.67", "§fBlocks mined : §62"), this.lore(0));
		assertEquals(List.of("§fPercentage : §60", "§fBlocks mined : §60"), this.lore(1));
		assertEquals(List.of("§fPercentage : §633.33", "§fBlocks mined : §61"), this.lore(7));
		assertEquals("§9All blocks : 3", this.name(8));
		assertEquals(List.of("§9Inventory", "§9Ender chest", "§9Teleport", "§9Kill", "§9Close"), Stream.of(18, 19, 21, 22, 26).map(this::name).toList());
	}
	
	@Test
	void detailActionsShowInventoryAndEnderChestTeleportKillAndClose() {
		this.mine("Steve", 1, 1);
		StandInPlayer steve = this.server.getPlayer("Steve");
		this.server.give("Steve", DIAMOND_PICKAXE, 1);
		steve.getEnderChest().setItem(4, new ItemStack(APPLE, 3, (short) 0));
		this.server.tp("Steve", 10.6, 70, -5);
		this.server.dispatch(this.mod, "topluck 0");
		this.server.click("Mod", 0);
		
		this.server.click("Mod", 18);
		assertEquals(45, this.screen().getSize());
		// The player's slot 0 shows in the screen's slot 0.
		assertEquals(DIAMOND_PICKAXE, this.screen().getItem(0).getType());
		assertEquals("§9Health : 20.0/20.0", this.name(40));
		// The x of 10.6 shows as 11.
		assertEquals("§9Location : 11/70/-5 - world", this.name(43));
		assertTrue(this.server.click("Mod", 0));
		this.server.breakBlock("Steve", STONE, 1);
		this.server.click("Mod", 44);
		assertEquals(27, this.screen().getSize());
		// Back from the inventory view, the detail is rebuilt from current counts: 2 of 3 blocks
		// are now stone.
		assertEquals(List.of("§fPercentage : §666.67", "§fBlocks mined : §62"), this.lore(0));
		
		this.server.click("Mod", 19);
		assertEquals(36, this.screen().getSize());
		assertEquals(APPLE, this.screen().getItem(4).getType());
		assertTrue(this.server.click("Mod", 4));
		this.server.click("Mod", 35);
		assertEquals(27, this.screen().getSize());
		
		this.server.click("Mod", 21);
		// Teleport moves Mod to Steve's spot.
		assertEquals(10.6, this.mod.getLocation().getX());
		this.server.click("Mod", 22);
		assertEquals(0, steve.getHealth());
		this.server.click("Mod", 26);
		// Close on the detail leads back to the list, not to no screen.
		assertEquals("§9TopLuck (page 1/1)", this.screen().getName());
	}
}
