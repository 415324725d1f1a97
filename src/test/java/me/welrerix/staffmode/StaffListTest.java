/*
 * Tests /staff: list opens an inventory of online holders of the include node, hide toggles the
 * sender in StaffList.hidden, and help opens a menu of command books. Each subcommand needs
 * stafftools.staff plus its own node.
 */
package me.welrerix.staffmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.welrerix.staffmode.main.StaffList;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class StaffListTest extends ServerFixture {

	@Test
	public void staffListShowsHiddenStaffOnlyWithHideBypass() {
		// Only Alice and Bob carry the include node, so Carol and Dave can never appear.
		CraftPlayer alice = join("Alice", "stafftools.staff", "stafftools.list", "stafftools.list.include");
		join("Bob", "stafftools.list.include", "stafftools.list.hide", "stafftools.staff");
		CraftPlayer carol = join("Carol", "stafftools.staff", "stafftools.list", "stafftools.list.hidebypass");
		join("Dave");
		// Bob hides first, so Alice, who lacks hidebypass, sees only herself.
		type("Bob /staff hide", "Alice /staff list");
		Inventory list = alice.openInventory;
		assertEquals("§eStaff List", list.getTitle());
		assertEquals("§eAlice", list.getItem(0).getItemMeta().getDisplayName());
		assertNull(list.getItem(1));
		// A click inside the open list is cancelled by StaffListGUI, which matches the yellow
		// title.
		assertCancelled(alice, "click 0");
		type("Carol /staff list");
		// Carol holds hidebypass, so hidden Bob appears in slot 1 as a wool item marked HIDDEN.
		ItemStack hidden = carol.openInventory.getItem(1);
		assertEquals(Material.WOOL, hidden.getType());
		assertGot(carol.received, "1: WOOL:14 \"Bob (HIDDEN)\"");
	}

	@Test
	public void staffListNeedsItsPermissions() {
		CraftPlayer alice = join("Alice", "stafftools.staff", "stafftools.list.include");
		CraftPlayer bob = join("Bob", "stafftools.list", "stafftools.list.include");
		// Alice lacks stafftools.list and Bob lacks stafftools.staff, so neither gets a view, and
		// a bare /staff prints the usage.
		type("Alice /staff list", "Bob /staff list", "Alice /staff", "console /staff list");
		assertNull(alice.openInventory);
		assertNull(bob.openInventory);
		assertGot(bob.received, "You don't have stafftools.staff");
		assertGot(alice.received, "Usage: /staff <list|hide|help>");
		assertGot(server.console.received, "You must be a player!");
	}

	@Test
	public void staffHideTogglesTheSenderInTheHiddenList() {
		CraftPlayer bob = join("Bob", "stafftools.staff", "stafftools.list.hide");
		CraftPlayer carol = join("Carol", "stafftools.staff");
		type("Bob /staff hide");
		assertTrue(StaffList.hidden.contains(bob));
		assertGot(bob.received, "You were removed from the staff list.");
		// Bob's second hide adds him back, while Carol lacks the hide node and is never added.
		type("Bob /staff hide", "Carol /staff hide");
		assertFalse(StaffList.hidden.contains(bob));
		assertGot(bob.received, "You were added back to the staff list.");
		assertFalse(StaffList.hidden.contains(carol));
		assertGot(carol.received, "You don't have permission!");
	}

	@Test
	public void helpMenuShowsTheCommandBooksWithTheNodesTheCodeChecks() {
		CraftPlayer alice = join("Alice", "stafftools.staff", "stafftools.help");
		type("Alice /staff help");
		Inventory help = alice.openInventory;
		assertEquals(27, help.getSize());
		// substring(2) drops the two-character colour code in front of the name.
		assertEquals("/Staff <list|hide|help>", help.getItem(9).getItemMeta().getDisplayName().substring(2));
		assertTrue(help.getItem(9).getItemMeta().getLore().contains("§3stafftools.list.hide"));
		assertTrue(help.getItem(9).getItemMeta().getLore().contains("§3stafftools.list.hidebypass"));
		// Filler panes surround the books and clicks on them are cancelled, but Bob has no menu
		// open, so his click is not cancelled.
		assertEquals(Material.STAINED_GLASS_PANE, help.getItem(0).getType());
		assertCancelled(alice, "click 0");
		CraftPlayer bob = join("Bob");
		type("Bob click 5");
		assertFalse(got(bob.received, "cancelled"));
	}

	@Test
	public void versionAnswersTheHoldersOfTheNodeTheHelpNames() {
		CraftPlayer alice = join("Alice", "stafftools.versioncheck");
		// Bob holds staffmode.versioncheck rather than stafftools.versioncheck, so he is refused.
		CraftPlayer bob = join("Bob", "staffmode.versioncheck");
		// The console may run the bare command, but not with an extra word.
		type("Alice /staffmodever", "Bob /staffmodeversion", "console /versioncheck", "console /versioncheck now");
		assertGot(alice.received, "Version: 2.9.2");
		assertFalse(got(bob.received, "Version"));
		assertGot(bob.received, "You don't have permission!");
		assertGot(server.console.received, "Version: 2.9.2");
		assertGot(server.console.received, "Usage: /versioncheck");
	}
}
