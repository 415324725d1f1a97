/*
 * Tests /staffmode and its aliases. Entering swaps the inventory for the tool hotbar, gives
 * creative flight, invisibility and night vision, and hides the player from those without the
 * toggle node; leaving restores all of it. Also covers refusals, the kick command, cancelled
 * actions and leaving on quit.
 */
package me.welrerix.staffmode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.welrerix.staffmode.data.Utils;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class StaffModeTest extends ServerFixture {

	/**
	 * Reads the material in each of the nine hotbar slots, with null for an empty slot, so that a
	 * whole hotbar can be compared in one assertion.
	 */
	private static Material[] hotbar(CraftPlayer player) {
		Material[] types = new Material[9];
		for (int slot = 0; slot < 9; slot++) {
			ItemStack item = player.getInventory().getItem(slot);
			types[slot] = item == null ? null : item.getType();
		}
		return types;
	}

	@Test
	public void staffModeSwapsTheInventoryForTheToolsAndBack() {
		CraftPlayer alice = join("Alice", "stafftools.toggle");
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = join("Carol", "stafftools.toggle");
		type("give Alice STONE", "Alice /mod");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertTrue(alice.getAllowFlight() && alice.hasPotionEffect(PotionEffectType.INVISIBILITY)
				&& alice.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		assertFalse(bob.canSee(alice));
		// Carol holds the toggle node, so she can still see Alice.
		assertTrue(carol.canSee(alice));
		assertArrayEquals(new Material[] {Material.ICE, Material.IRON_BARDING, Material.BOOK, null, Material.CARPET, null,
				Material.SKULL_ITEM, Material.RECORD_4, Material.INK_SACK}, hotbar(alice));
		// The vanish dye starts at durability 10, and HotbarToolsTest sees it turn to 8.
		assertEquals(10, alice.getInventory().getItem(8).getDurability());
		type("Alice /modmode");
		// The stone given before entering is back in slot 0, and the tools are gone.
		assertArrayEquals(new Material[] {Material.STONE, null, null, null, null, null, null, null, null}, hotbar(alice));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertFalse(alice.getAllowFlight() || alice.hasPotionEffect(PotionEffectType.INVISIBILITY)
				|| alice.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		assertTrue(bob.canSee(alice));
		assertGot(alice.received, "You disabled staffmode");
	}

	@Test
	public void staffModeRefusesTheConsoleOthersAndExtraWords() {
		CraftPlayer alice = join("Alice", "stafftools.toggle");
		CraftPlayer bob = join("Bob");
		// Alice's extra word gets the usage line and leaves her out of staff mode.
		type("console /staffmode", "Bob /staffmode", "Alice /staffmode now");
		assertGot(server.console.received, "You must be a player!");
		assertGot(bob.received, "You don't have permission!");
		assertGot(alice.received, "Incorrect usage, please use: /staffmode");
		assertFalse(Utils.staffmode.contains(alice) || Utils.staffmode.contains(bob));
	}

	@Test
	public void staffModeKickTakesThePlayerOut() {
		CraftPlayer alice = join("Alice", "stafftools.toggle");
		CraftPlayer bob = join("Bob", "stafftools.toggle");
		// The console kicks Alice through the staffmoderemove alias, which also restores survival
		// mode.
		type("Alice /staffmode", "give Bob STONE", "Bob /staffmode", "console /staffmoderemove Alice");
		assertFalse(Utils.staffmode.contains(alice));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertGot(server.console.received, "You kicked Alice out of staffmode.");
		type("Bob /staffmodekick Alice");
		assertGot(bob.received, "You don't have permission!");
		assertTrue(Utils.staffmode.contains(bob));
		// Alice is already out after the kick, so kicking her again reports that she is not in
		// staff mode.
		type("console /staffmodekick Alice", "console /staffmodekick Nobody", "console /staffmodekick");
		assertGot(server.console.received, "It seems like Alice isn't in staffmode..");
		assertGot(server.console.received, "Nobody couldn't be found on the server.");
		assertGot(server.console.received, "Usage: /staffmodekick <player>");
	}

	@Test
	public void staffModeCancelsActionsAndEndsOnQuit() {
		CraftPlayer alice = join("Alice", "stafftools.toggle");
		CraftPlayer bob = join("Bob");
		type("give Alice STONE", "Alice /staffmode");
		// Alice's own actions and Bob's hit on her are all cancelled, so neither loses health.
		assertCancelled(alice, "drop", "pickup", "break", "place", "plate", "click 0", "hurt", "hunger", "hit Bob");
		assertCancelled(bob, "hit Alice");
		assertEquals(20, alice.getHealth(), 0);
		assertEquals(20, bob.getHealth(), 0);
		type("Alice quit");
		assertFalse(Utils.staffmode.contains(alice));
		// Quitting ends staff mode and gives back Alice's stone before she leaves the server.
		assertEquals(Material.STONE, alice.getInventory().getItem(0).getType());
		assertNull(server.getPlayer("Alice"));
	}

	@Test
	public void joinersWithoutTogglePermissionCannotSeeInvisibleStaff() {
		CraftPlayer alice = join("Alice", "stafftools.toggle");
		type("Alice /staffmode");
		// A player who joins later without the toggle node cannot see Alice, while one with the
		// node can.
		assertFalse(join("Bob").canSee(alice));
		assertTrue(join("Carol", "stafftools.toggle").canSee(alice));
	}
}
