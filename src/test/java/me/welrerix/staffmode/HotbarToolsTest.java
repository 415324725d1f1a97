/*
 * Tests each hotbar tool that a player gets in staff mode by holding a slot and using it, either
 * alone or on another player. The staff helper grants the toggle node and runs /staffmode first.
 * The slots follow the hotbar that StaffModeTest checks: 1 follow, 2 examine, 6 miners, 7 teleport
 * and 8 vanish.
 */
package me.welrerix.staffmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import me.welrerix.staffmode.data.Utils;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class HotbarToolsTest extends ServerFixture {

	private CraftPlayer staff(String name, String... permissions) {
		CraftPlayer player = join(name, permissions);
		player.permissions.add("stafftools.toggle");
		type(name + " /staffmode");
		return player;
	}

	@Test
	public void freezeToolTogglesFrozenUnlessBypassed() {
		CraftPlayer alice = staff("Alice");
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = join("Carol", "stafftools.freeze.bypass");
		// No hold is given, so the freeze tool is used from the default held slot 0.
		type("Alice use Bob");
		assertTrue(Utils.frozen.contains(bob));
		assertGot(bob.received, "You have been frozen by a staff member");
		assertGot(bob.received, "particle FLAME x80");
		// A second use on Bob unfreezes him, and a use on Carol is refused because of her bypass
		// node.
		type("Alice use Bob", "Alice use Carol");
		assertFalse(Utils.frozen.contains(bob) || Utils.frozen.contains(carol));
		assertGot(bob.received, "You are no longer frozen.");
		assertGot(alice.received, "This player bypasses freeze!");
	}

	@Test
	public void toolsPassOverAnEmptyHandAndAnUnnamedItem() {
		CraftPlayer alice = staff("Alice");
		CraftPlayer bob = join("Bob");
		// Slots 3 and 5 hold no tool, so no use from them, alone or on Bob, may freeze, unvanish
		// or mount.
		type("give Alice STONE", "Alice hold 3", "Alice use", "Alice use Bob", "Alice hold 5", "Alice use", "Alice use Bob");
		assertFalse(Utils.frozen.contains(bob) || Utils.visible.contains(alice) || alice.getVehicle() != null);
	}

	@Test
	public void followToolMountsTheStaffMemberOnAFreeTarget() {
		CraftPlayer alice = staff("Alice");
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = staff("Carol");
		// Carol's follow on the same target must fail, because Bob already carries Alice.
		type("Alice hold 1", "Alice use Bob", "Carol hold 1", "Carol use Bob");
		assertSame(alice, bob.getPassenger());
		assertGot(alice.received, "You are now following Bob");
		assertNull(carol.getVehicle());
		assertFalse(got(carol.received, "following"));
	}

	@Test
	public void examineToolShowsTheInventoryAndStatsWithTheIpOnlyForViewIp() {
		CraftPlayer alice = staff("Alice", "stafftools.viewip");
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = staff("Carol");
		type("give Bob STONE", "Alice hold 2", "Alice use Bob", "Carol hold 2", "Carol use Bob");
		Inventory view = alice.openInventory;
		assertEquals(54, view.getSize());
		assertEquals(Material.STONE, view.getItem(0).getType());
		// Slots 36 to 44, the fifth row of the 54-slot view, are a fence separator above the stat
		// items.
		for (int slot = 36; slot <= 44; slot++) {
			assertEquals(Material.IRON_FENCE, view.getItem(slot).getType());
		}
		assertTrue(view.getItem(48).getItemMeta().getLore().contains("§bIn Hand » §7STONE"));
		assertTrue(view.getItem(49).getItemMeta().getLore().contains("§bName » §7Bob"));
		assertTrue(view.getItem(49).getItemMeta().getLore().contains("§bUUID » §7" + bob.getUniqueId()));
		assertEquals("§bIP » §7" + bob.getAddress(), view.getItem(50).getItemMeta().getDisplayName());
		// Carol lacks stafftools.viewip, so slot 50 of her view hides the address.
		assertEquals("§cNO PERMISSION", carol.openInventory.getItem(50).getItemMeta().getDisplayName());
	}

	@Test
	public void randomTeleportGoesToAnotherPlayerThenWaits() {
		CraftPlayer alice = staff("Alice");
		// Bob is moved to x 30 so that a successful teleport shows in Alice's position; the second
		// use comes at once and hits the cooldown.
		type("join Bob", "Bob move 30 70 30", "Alice hold 7", "Alice use", "Bob move 0 64 0", "Alice use");
		assertGot(alice.received, "Teleported to Bob");
		assertEquals(30, alice.getLocation().getX(), 0);
		assertGot(alice.received, "second(s) to use this again");
	}

	@Test
	public void randomTeleportNeedsAnotherPlayer() {
		CraftPlayer alice = staff("Alice");
		type("Alice hold 7", "Alice use");
		assertGot(alice.received, "There aren't enough players to use this!");
		assertEquals(0.5, alice.getLocation().getX(), 0);
	}

	@Test
	public void minersToolListsPlayersUndergroundWithoutBypass() {
		CraftPlayer alice = staff("Alice");
		join("Bob");
		join("Carol", "stafftools.miners.bypass");
		join("Dave");
		// Bob at y 25 counts as underground, Carol is deeper but has the bypass node, and Dave
		// stays at the surface, so only Bob is listed.
		type("Bob move 3.5 25 -0.5", "Carol move 0 10 0", "Alice hold 6", "Alice use");
		Inventory miners = alice.openInventory;
		assertEquals("§c§lUnderground Users", miners.getTitle());
		assertEquals("§lBob", miners.getItem(0).getItemMeta().getDisplayName());
		// Bob's z of -0.5 is shown as -1, which is the block coordinate; rounding would give 0.
		assertTrue(miners.getItem(0).getItemMeta().getLore().contains("§eZ: §b-1"));
		assertNull(miners.getItem(1));
		assertEquals(1, alice.received.stream().filter(line -> line.equals("sound CLICK")).count());
	}

	@Test
	public void vanishToolTogglesVisibilityThenWaits() {
		CraftPlayer alice = staff("Alice");
		CraftPlayer bob = join("Bob");
		// Staff start invisible, so the first use makes Alice visible, removes the effect and
		// turns the dye from durability 10 to 8.
		type("Alice hold 8", "Alice use");
		assertTrue(bob.canSee(alice));
		assertFalse(alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(8, alice.getInventory().getItem(8).getDurability());
		assertGot(bob.received, "particle LAVA x50");
		assertGot(alice.received, "You are now visible.");
		// An immediate second use hits the cooldown, so Alice stays visible.
		type("Alice use");
		assertTrue(bob.canSee(alice));
		assertGot(alice.received, "second(s) to use this again");
		// Leaving staff mode and entering it again hides her and clears her from Utils.visible.
		type("Alice /staffmode", "Alice /staffmode");
		assertFalse(bob.canSee(alice) || Utils.visible.contains(alice));
	}
}
