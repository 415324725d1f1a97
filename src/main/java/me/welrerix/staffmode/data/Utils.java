/*
 * Holds staff-mode state in static collections and the helpers that move a player in and out of
 * staff mode. The helpers also build the chest menus staff use. enable saves the player's armor
 * and items into pArmor and pItems before clearing them, and disable clears the inventory and
 * restores from those maps, so a player only gets items back if enable ran first. The staffmode
 * list is read by openMiners, while StaffList.hidden and permission checks decide who appears in
 * staffList. Player messages use Data.prefix, and c turns '&' codes into chat colors.
 */
package me.welrerix.staffmode.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.welrerix.staffmode.main.StaffList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Utils {
	/*
	 * 
	 * Arralists and Maps
	 * 
	 */
	public static ArrayList<Player> staffmode = new ArrayList<Player>();
	/**
	 * Armor saved by saveInventory, keyed by the Player object, and read back by loadInventory; a
	 * second save for the same player replaces the earlier entry.
	 */
	public static Map<Player, ItemStack[]> pArmor = new HashMap<Player, ItemStack[]>();
	/**
	 * Main inventory contents saved alongside pArmor, with the same keying and overwrite rule.
	 */
	public static Map<Player, ItemStack[]> pItems = new HashMap<Player, ItemStack[]>();
	public static ArrayList<Player> frozen = new ArrayList<Player>();
	/**
	 * disable removes the player from this list, so nobody leaving staff mode stays in it.
	 */
	public static ArrayList<Player> visible = new ArrayList<Player>();
	public static double amplifier = 2.0D;

	/*
	 * 
	 * Replaces & with chat color symbol.
	 * 
	 */
	public static String c(String txt) {
		// Each '&' followed by a valid color or format code becomes the section sign, e.g. "&cHi"
		// becomes red "Hi"; other '&' characters are left as they are.
		return ChatColor.translateAlternateColorCodes('&', txt);
	}

	/*
	 * 
	 * Saves the player's armor and items to the maps.
	 * 
	 */
	public static void saveInventory(Player p) {
		// Both arrays are taken before anything else changes the inventory, which is why enable
		// calls this first.
		pArmor.put(p, p.getInventory().getArmorContents());
		pItems.put(p, p.getInventory().getContents());
	}

	/*
	 * 
	 * Restores the player's armor and items from the maps.
	 * 
	 */
	public static void loadInventory(Player p) {
		// Each map is checked on its own, so a missing armor or items entry leaves that part of
		// the inventory as it currently is instead of failing.
		if (pArmor.containsKey(p)) {
			p.getInventory().setArmorContents(pArmor.get(p));
			p.updateInventory();
		}
		if (pItems.containsKey(p)) {
			p.getInventory().setContents(pItems.get(p));
			p.updateInventory();
		}
	}

	/*
	 * 
	 * Enables staffmode.
	 * 
	 */
	@SuppressWarnings("deprecation")
	public static void enable(Player p) {
		// Saving comes before the clear so the maps hold what the player carried, not an empty
		// inventory.
		saveInventory(p);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setAllowFlight(true);
		p.setGameMode(GameMode.CREATIVE);
		// Duration is in ticks at 20 per second, so 999999 ticks lasts about 13.9 hours. disable
		// removes both effects explicitly rather than waiting for them to run out.
		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999, 999999));
		p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 999999, 999999));
		// Only players online at this moment are handled; anyone without stafftools.toggle is
		// hidden from the staff member, while holders of that permission still see them.
		for (Player all : Bukkit.getOnlinePlayers()) {
			if (!all.hasPermission("stafftools.toggle")) {
				all.hidePlayer(p);
			}
		}
		staffmode.add(p);
		// Runs after the clear, so whatever Data.setInventory places is not wiped by the earlier
		// reset.
		Data.setInventory(p);
		p.updateInventory();
		p.sendMessage(Data.prefix + "You enabled staffmode");
	}

	/*
	 * 
	 * Disables staffmode.
	 * 
	 */
	public static void disable(Player p) {
		// Clearing first means that if no saved entry exists, the player ends with an empty
		// inventory instead of keeping the staff-mode items.
		p.getInventory().clear();
		loadInventory(p);
		// Always sets SURVIVAL, whatever game mode the player had before enable, since the earlier
		// mode is not saved.
		p.setGameMode(GameMode.SURVIVAL);
		p.removePotionEffect(PotionEffectType.NIGHT_VISION);
		p.removePotionEffect(PotionEffectType.INVISIBILITY);
		p.setAllowFlight(false);
		// Shows the player to every online player, including those who were never hidden from
		// them, so the call does not depend on who was hidden in enable.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.showPlayer(p);
		}
		p.updateInventory();
		// Removing a player who is not in a list does nothing, so disable can run on a player
		// missing from staffmode or visible.
		staffmode.remove(p);
		visible.remove(p);
		p.sendMessage(Data.prefix + "You disabled staffmode");
	}

	/*
	 * 
	 * Clears the chat of a player.
	 * 
	 */
	public static void clearChat(Player t) {
		// 150 empty lines push earlier messages out of the visible chat area.
		for (int i = 0; i < 150; i++) {
			t.sendMessage("");
		}
	}

	/*
	 * 
	 * Staff broadcast when a frozen player leaves the server.
	 * 
	 */
	public static void alertStaff(Player p) {
		// Uses the same stafftools.toggle permission that exempts players from being hidden in
		// enable.
		for (Player staff : Bukkit.getOnlinePlayers()) {
			if (staff.hasPermission("stafftools.toggle")) {
				staff.sendMessage(Utils.c("&c&l(&4&l!&c&l)&7 " + p.getName() + " has left the server while frozen."));
			}
		}
	}

	/*
	 * 
	 * Reusable toggle vanish off item.
	 * 
	 */
	public static void vanishOff(Player p) {
		// vanishOff and vanishOn build items with the same display name that differ only in damage
		// value and lore. Both use slot 8, the last hotbar slot, so calling either one replaces
		// the other.
		ItemStack vanishoff = new ItemStack(Material.INK_SACK, 1, (short) 8);
		ItemMeta vanishoffm = vanishoff.getItemMeta();
		vanishoffm.setDisplayName(ChatColor.DARK_AQUA + "Toggle Vanish " + ChatColor.GRAY + "(Right Click)");
		ArrayList<String> vanishoffl = new ArrayList<String>();
		vanishoffl.add("");
		vanishoffl.add(ChatColor.DARK_AQUA + "Right click to toggle vanish mode on.");
		vanishoffm.setLore(vanishoffl);
		vanishoff.setItemMeta(vanishoffm);
		p.getInventory().setItem(8, vanishoff);
	}

	/*
	 * 
	 * Reusable toggle vanish on item.
	 * 
	 */
	public static void vanishOn(Player p) {
		// Written to the same slot 8 as vanishOff, which swaps the toggle's look in place.
		ItemStack vanishon = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta vanishonm = vanishon.getItemMeta();
		vanishonm.setDisplayName(ChatColor.DARK_AQUA + "Toggle Vanish " + ChatColor.GRAY + "(Right Click)");
		ArrayList<String> vanishonl = new ArrayList<String>();
		vanishonl.add("");
		vanishonl.add(ChatColor.DARK_AQUA + "Right click to toggle vanish mode off.");
		vanishonm.setLore(vanishonl);
		vanishon.setItemMeta(vanishonm);
		p.getInventory().setItem(8, vanishon);
	}

	/*
	 * 
	 * Opens miner list and adds miners to GUI
	 * 
	 */
	public static void openMiners(Player p) {
		// 54 slots gives six rows. '&' is swapped for the section sign directly rather than
		// through c.
		Inventory i = Bukkit.createInventory(p, 54, "&c&lUnderground Users".replace("&", "§"));
		ArrayList<Player> underground = new ArrayList<Player>();
		for (Player all : Bukkit.getOnlinePlayers()) {
			// The limit includes the boundary, so a player at Y 25.0 is listed and one at Y 25.1
			// is not.
			if (all.getLocation().getY() <= 25.0D) {
				underground.add(all);
				if (staffmode.contains(all))
					underground.remove(all);
				// Players in staffmode or with stafftools.miners.bypass are left out of the menu
				// even when they are below the limit.
				if (underground.contains(all) && !all.hasPermission("stafftools.miners.bypass")) {
					// getBlockX/Y/Z already give whole block coordinates, floored, so X -12.7
					// shows as -13.
					int xmath = Math.round(all.getLocation().getBlockX());
					int ymath = Math.round(all.getLocation().getBlockY());
					int zmath = Math.round(all.getLocation().getBlockZ());
					ItemStack miners = new ItemStack(Material.EMPTY_MAP);
					ItemMeta mm = miners.getItemMeta();
					mm.setDisplayName(ChatColor.BOLD + all.getName());
					ArrayList<String> mml = new ArrayList<String>();
					mml.add("");
					mml.add(ChatColor.YELLOW + "X: " + ChatColor.AQUA + xmath);
					mml.add(ChatColor.YELLOW + "Y: " + ChatColor.AQUA + ymath);
					mml.add(ChatColor.YELLOW + "Z: " + ChatColor.AQUA + zmath);
					mm.setLore(mml);
					miners.setItemMeta(mm);
					// Plays once for every entry added, so the viewer hears as many clicks as
					// there are listed players.
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					i.addItem(miners);
				}
			}
			// Sits inside the outer loop, so the menu is opened once per online player, each time
			// with the entries collected so far. The last call shows the full list.
			p.openInventory(i);
		}
	}

	/*
	 * 
	 * Opens list of staff memebrs
	 * 
	 */
	public static void staffList(Player p) {
		// Six-row menu. Visible staff appear as skulls; hidden staff appear as wool only for
		// viewers with stafftools.list.hidebypass.
		Inventory i = Bukkit.createInventory(p, 54, "&eStaff List".replace("&", "§"));
		for (Player staffmembers : Bukkit.getOnlinePlayers()) {
			// Players without stafftools.list.include are skipped before any hidden check, so they
			// never appear in either form.
			if (!staffmembers.hasPermission("stafftools.list.include")) continue;
			if (!StaffList.hidden.contains(staffmembers)) {
				ItemStack sm = new ItemStack(Material.SKULL_ITEM);
				ItemMeta smm = sm.getItemMeta();
				smm.setDisplayName(ChatColor.YELLOW + staffmembers.getName());
				ArrayList<String> sml = new ArrayList<String>();
				sml.add("");
				sml.add(ChatColor.YELLOW + "UUID: " + ChatColor.GRAY + staffmembers.getUniqueId());
				smm.setLore(sml);
				sm.setItemMeta(smm);
				i.addItem(sm);
				// The menu is reopened after each entry. If no online player qualifies,
				// openInventory is never called and no menu appears.
				p.openInventory(i);
				continue;
			}
			// Players who were not hidden already continued at the skull branch, so here the first
			// test is always false and only the viewer's hidebypass permission decides whether the
			// hidden entry is added.
			if (!StaffList.hidden.contains(staffmembers) || !p.hasPermission("stafftools.list.hidebypass"))
				continue;
			// Damage value 14 selects the wool variant used to mark hidden staff, and the lore
			// adds the HIDING notice under the UUID.
			ItemStack hm = new ItemStack(Material.WOOL, 1, (short) 14);
			ItemMeta hmm = hm.getItemMeta();
			hmm.setDisplayName(ChatColor.YELLOW + staffmembers.getName() + ChatColor.RED + " (HIDDEN)");
			ArrayList<String> hml = new ArrayList<String>();
			hml.add("");
			hml.add(ChatColor.YELLOW + "UUID: " + ChatColor.GRAY + staffmembers.getUniqueId());
			hml.add(ChatColor.YELLOW + staffmembers.getName() + ChatColor.GRAY + " is currently in "
					+ ChatColor.RED + "HIDING" + ChatColor.GRAY + " mode.");
			hmm.setLore(hml);
			hm.setItemMeta(hmm);
			i.addItem(hm);
			p.openInventory(i);
		}
	}

	/*
	 * 
	 * Opens the help GUI
	 * 
	 */
	public static void helpGui(Player p) {
		// 27 slots gives three rows of nine, numbered 0 to 26. The title begins with Data.prefix.
		Inventory i = Bukkit.createInventory(p, 27, Data.prefix + ChatColor.AQUA + "Help");
		// Each book follows the same pattern: an aqua title, then lore with commands and
		// permissions between strikethrough divider lines. To add an entry, build another book the
		// same way and give it a free slot.
		ItemStack toggle = new ItemStack(Material.BOOK);
		ItemMeta togglem = toggle.getItemMeta();
		togglem.setDisplayName(ChatColor.AQUA + "Toggle Staffmode");
		ArrayList<String> togglel = new ArrayList<String>();
		togglel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		togglel.add(ChatColor.DARK_AQUA + "/mod || /modmode || /staffmode");
		togglel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		togglel.add(ChatColor.AQUA + "Permission");
		togglel.add(ChatColor.DARK_AQUA + "stafftools.toggle");
		togglel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		togglem.setLore(togglel);
		toggle.setItemMeta(togglem);
		ItemStack freeze = new ItemStack(Material.BOOK);
		ItemMeta freezem = freeze.getItemMeta();
		freezem.setDisplayName(ChatColor.AQUA + "Freezing");
		ArrayList<String> freezel = new ArrayList<String>();
		freezel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		freezel.add(ChatColor.DARK_AQUA + "/freeze || /ss || /screenshare");
		freezel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		freezel.add(ChatColor.AQUA + "Permission");
		freezel.add(ChatColor.DARK_AQUA + "stafftools.freeze");
		freezel.add(ChatColor.DARK_AQUA + "stafftools.freeze.bypass");
		freezel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		freezem.setLore(freezel);
		freeze.setItemMeta(freezem);
		ItemStack request = new ItemStack(Material.BOOK);
		ItemMeta requestm = request.getItemMeta();
		requestm.setDisplayName(ChatColor.AQUA + "Request Staff");
		ArrayList<String> requestl = new ArrayList<String>();
		requestl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		requestl.add(ChatColor.DARK_AQUA + "/request staff <msg>");
		requestl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		requestl.add(ChatColor.AQUA + "Permission");
		requestl.add(ChatColor.DARK_AQUA + "stafftools.staffrequest");
		requestl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		requestm.setLore(requestl);
		request.setItemMeta(requestm);
		ItemStack staffchat = new ItemStack(Material.BOOK);
		ItemMeta staffchatm = staffchat.getItemMeta();
		staffchatm.setDisplayName(ChatColor.AQUA + "Toggle Staffchat");
		ArrayList<String> staffchatl = new ArrayList<String>();
		staffchatl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffchatl.add(ChatColor.DARK_AQUA + "/staffchat || /sc");
		staffchatl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffchatl.add(ChatColor.AQUA + "Permission");
		staffchatl.add(ChatColor.DARK_AQUA + "stafftools.staffchat");
		staffchatl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffchatm.setLore(staffchatl);
		staffchat.setItemMeta(staffchatm);
		ItemStack staffmodekick = new ItemStack(Material.BOOK);
		ItemMeta staffmodekickm = staffmodekick.getItemMeta();
		staffmodekickm.setDisplayName(ChatColor.AQUA + "StaffMode Kick");
		ArrayList<String> staffmodekickl = new ArrayList<String>();
		staffmodekickl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffmodekickl.add(ChatColor.DARK_AQUA + "/staffmodekick <player>");
		staffmodekickl.add(ChatColor.DARK_AQUA + "/staffmoderemove <player>");
		staffmodekickl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffmodekickl.add(ChatColor.AQUA + "Permission");
		staffmodekickl.add(ChatColor.DARK_AQUA + "stafftools.staffmodekick");
		staffmodekickl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffmodekickm.setLore(staffmodekickl);
		staffmodekick.setItemMeta(staffmodekickm);
		ItemStack staffmodever = new ItemStack(Material.BOOK);
		ItemMeta staffmodeverm = staffmodever.getItemMeta();
		staffmodeverm.setDisplayName(ChatColor.AQUA + "StaffMode Version");
		ArrayList<String> staffmodeverl = new ArrayList<String>();
		staffmodeverl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffmodeverl.add(ChatColor.DARK_AQUA + "/staffmodever");
		staffmodeverl.add(ChatColor.DARK_AQUA + "/staffmodeversion");
		staffmodeverl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffmodeverl.add(ChatColor.AQUA + "Permission");
		staffmodeverl.add(ChatColor.DARK_AQUA + "stafftools.versioncheck");
		staffmodeverl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffmodeverm.setLore(staffmodeverl);
		staffmodever.setItemMeta(staffmodeverm);
		ItemStack examine = new ItemStack(Material.BOOK);
		ItemMeta examinem = examine.getItemMeta();
		examinem.setDisplayName(ChatColor.AQUA + "Inventory Examiner");
		ArrayList<String> examinel = new ArrayList<String>();
		examinel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		examinel.add(ChatColor.DARK_AQUA + "(no command, examining tool in staffmode)");
		examinel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		examinel.add(ChatColor.AQUA + "Permission");
		examinel.add(ChatColor.DARK_AQUA + "viewing ip in examiner: stafftools.viewip");
		examinel.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		examinem.setLore(examinel);
		examine.setItemMeta(examinem);
		ItemStack staff = new ItemStack(Material.BOOK);
		ItemMeta staffm = staff.getItemMeta();
		staffm.setDisplayName(ChatColor.AQUA + "/Staff <list|hide|help>");
		ArrayList<String> staffl = new ArrayList<String>();
		staffl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffl.add(ChatColor.AQUA + "Commands & Permissions");
		staffl.add(ChatColor.DARK_AQUA + "/staff list");
		staffl.add(ChatColor.DARK_AQUA + "Permission: stafftools.list & stafftools.staff");
		staffl.add(ChatColor.DARK_AQUA + "stafftools.list.include");
		staffl.add(ChatColor.DARK_AQUA + "/staff help");
		staffl.add(ChatColor.DARK_AQUA + "stafftools.help");
		staffl.add(ChatColor.DARK_AQUA + "/staff hide");
		staffl.add(ChatColor.DARK_AQUA + "stafftools.list.hide");
		staffl.add(ChatColor.DARK_AQUA + "stafftools.list.hidebypass");
		staffl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffm.setLore(staffl);
		staff.setItemMeta(staffm);
		ItemStack extra = new ItemStack(Material.BOOK);
		ItemMeta extram = extra.getItemMeta();
		extram.setDisplayName(ChatColor.AQUA + "More");
		ArrayList<String> extral = new ArrayList<String>();
		extral.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		extral.add(ChatColor.DARK_AQUA + "Bypassing miner gui:");
		extral.add(ChatColor.DARK_AQUA + "stafftools.miners.bypass");
		extral.add(ChatColor.DARK_AQUA + "Receive staff alerts:");
		extral.add(ChatColor.DARK_AQUA + "stafftools.requestalerts");
		extral.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		extram.setLore(extral);
		extra.setItemMeta(extram);
		ItemStack staffchatv = new ItemStack(Material.BOOK);
		ItemMeta staffchatvm = staffchatv.getItemMeta();
		staffchatvm.setDisplayName(ChatColor.AQUA + "StaffChat Visibility");
		ArrayList<String> staffchatvl = new ArrayList<String>();
		staffchatvl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffchatvl.add(ChatColor.DARK_AQUA + "/staffchatv");
		staffchatvl.add(ChatColor.DARK_AQUA + "/scv");
		staffchatvl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffchatvl.add(ChatColor.AQUA + "Permission");
		staffchatvl.add(ChatColor.DARK_AQUA + "stafftools.scv");
		staffchatvl.add(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		staffchatvm.setLore(staffchatvl);
		staffchatv.setItemMeta(staffchatvm);
		// Pane with damage value 10, named "Empty", used only to fill slots that hold no book.
		ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 10);
		ItemMeta fillerm = filler.getItemMeta();
		fillerm.setDisplayName(ChatColor.GRAY + "Empty");
		filler.setItemMeta(fillerm);
		// Command books fill slots 9 to 16 in the middle row and slot 22 in the bottom row, with
		// the More book at slot 4. The remaining set slots get the filler pane.
		i.setItem(12, freeze);
		i.setItem(13, toggle);
		i.setItem(14, request);
		i.setItem(11, staffchat);
		i.setItem(15, staffmodekick);
		i.setItem(16, examine);
		i.setItem(22, staffchatv);
		i.setItem(10, staffmodever);
		i.setItem(9, staff);
		i.setItem(0, filler);
		i.setItem(4, extra);
		i.setItem(1, filler);
		i.setItem(2, filler);
		i.setItem(3, filler);
		i.setItem(5, filler);
		i.setItem(6, filler);
		i.setItem(7, filler);
		i.setItem(8, filler);
		i.setItem(17, filler);
		i.setItem(18, filler);
		i.setItem(19, filler);
		i.setItem(20, filler);
		i.setItem(21, filler);
		i.setItem(23, filler);
		i.setItem(24, filler);
		i.setItem(25, filler);
		i.setItem(26, filler);
		// At this point all 27 slots hold an item, because every slot not holding a book was given
		// the filler pane.
		p.openInventory(i);
	}
}
