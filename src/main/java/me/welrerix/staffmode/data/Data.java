/*
 * Shared static strings and helpers for the staff tools: chat text with colour codes already
 * converted, a hotbar kit of named items with lore, and the notice shown to a frozen player. Every
 * member is static, so callers use them without an instance.
 */
package me.welrerix.staffmode.data;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Data {

	/**
	 * replace turns every & into §, the character Minecraft reads as a colour code, so &8 becomes
	 * §8; unlike translateAlternateColorCodes it also converts an & that is not followed by a
	 * valid code.
	 */
	public static String prefix = "&8[&3ST&8] »&7 ".replace("&","§");
	public static String noperm = "&cYou don't have permission!".replace("&", "§");
	public static String console = "You must be a player!";
	public static String en = "Stafftools initialized";
	public static String ds = "Stafftools disabled";
	public static String currentVersion = "2.9.2";
	
	/**
	 * Builds seven items and puts them in hotbar slots 0, 1, 2, 4, 6, 7 and 8. setItem overwrites
	 * whatever the player held in those slots, while slots 3 and 5 and the rest of the inventory
	 * keep their contents.
	 */
	public static void setInventory(Player p) {
		Inventory i = p.getInventory();
		ItemStack freeze = new ItemStack(Material.ICE);
		ItemMeta freezem = freeze.getItemMeta();
		freezem.setDisplayName(ChatColor.AQUA + "Freeze" + ChatColor.GRAY + " (Right Click)");
		ArrayList<String> freezel = new ArrayList<String>();
		// The empty first lore entry shows as a blank line between the item name and its
		// description.
		freezel.add("");
		freezel.add(ChatColor.AQUA + "Right click a player to freeze them.");
		freezem.setLore(freezel);
		freeze.setItemMeta(freezem);
		ItemStack follower = new ItemStack(Material.IRON_BARDING);
		ItemMeta followm = follower.getItemMeta();
		followm.setDisplayName(ChatColor.GREEN + "Following Tool" + ChatColor.GRAY + " (Right Click)");
		ArrayList<String> followerl = new ArrayList<String>();
		followerl.add("");
		followerl.add(ChatColor.GREEN + "Right click a player to follow them.");
		followm.setLore(followerl);
		follower.setItemMeta(followm);
		ItemStack inspector = new ItemStack(Material.BOOK);
		ItemMeta inspectorm = inspector.getItemMeta();
		inspectorm.setDisplayName(ChatColor.GOLD + "Examine Player" + ChatColor.GRAY + " (Right Click)");
		ArrayList<String> inspectorl = new ArrayList<String>();
		inspectorl.add("");
		inspectorl.add(ChatColor.GOLD + "Right click a player to examine their inventory and stats.");
		inspectorm.setLore(inspectorl);
		inspector.setItemMeta(inspectorm);
		// Here 1 is the stack amount and (short) 10 the damage value given to the ItemStack
		// constructor.
		ItemStack vanishon = new ItemStack(Material.INK_SACK, 1 , (short) 10);
		ItemMeta vanishonm = vanishon.getItemMeta();
		vanishonm.setDisplayName(ChatColor.DARK_AQUA + "Toggle Vanish " + ChatColor.GRAY + "(Right Click)");
		ArrayList<String> vanishonl = new ArrayList<String>();
		vanishonl.add("");
		vanishonl.add(ChatColor.DARK_AQUA + "Right click to toggle vanish mode off.");
		vanishonm.setLore(vanishonl);
		vanishon.setItemMeta(vanishonm);
		ItemStack rtp = new ItemStack(Material.RECORD_4);
		ItemMeta rtpm = rtp.getItemMeta();
		rtpm.setDisplayName(ChatColor.LIGHT_PURPLE + "Random Teleport " + ChatColor.GRAY + "(Right Click)");
		ArrayList<String> rtpl = new ArrayList<String>();
		rtpl.add("");
		rtpl.add(ChatColor.LIGHT_PURPLE + "Right click to teleport to a player.");
		rtpm.setLore(rtpl);
		rtp.setItemMeta(rtpm);
		ItemStack carpet = new ItemStack(Material.CARPET);
		ItemMeta carpetm = carpet.getItemMeta();
		// Unlike the other items, this one gets a plain display name with no colour and no lore.
		carpetm.setDisplayName("Improved View");
		carpet.setItemMeta(carpetm);
		ItemStack miner = new ItemStack(Material.SKULL_ITEM);
		ItemMeta minerm = miner.getItemMeta();
		minerm.setDisplayName(ChatColor.DARK_RED + "Miners" + ChatColor.GRAY + " (Right Click)");
		ArrayList<String> minerl = new ArrayList<String>();
		minerl.add("");
		minerl.add(ChatColor.DARK_RED + "Displays the people who are underground.");
		minerm.setLore(minerl);
		miner.setItemMeta(minerm);
		// Slot order differs from build order: the random-teleport item goes to slot 7 and the
		// vanish toggle to the last hotbar slot, 8.
		i.setItem(0, freeze);
		i.setItem(1, follower);
		i.setItem(2, inspector);
		i.setItem(7, rtp);
		i.setItem(4, carpet);
		i.setItem(6, miner);
		i.setItem(8, vanishon);
	}
	/**
	 * Sends the notice as nine chat lines, with empty lines around the text and a struck-through
	 * divider at top and bottom. Each coloured line is converted with translateAlternateColorCodes
	 * using & as the code character.
	 */
	public static void freezeMessage(Player t) {
		t.sendMessage("");
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m---*----------------------------------------*---"));
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&l    ⚠ &c&nYou have been frozen by a staff member&4&l ⚠"));
		t.sendMessage("");
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', "       &e You will be banned if you disconnect."));
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', "    &e Join TeamSpeak3 / Discord within 5 minutes."));
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e If you do not join, you will be permanently banned."));
		t.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m---*----------------------------------------*---"));
		t.sendMessage("");
	}
}
