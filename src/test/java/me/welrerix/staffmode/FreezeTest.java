/*
 * Checks that freeze and its ss alias toggle the target in Utils.frozen with messages and
 * particles, that bad targets are refused, and that a frozen player's actions are cancelled.
 */
package me.welrerix.staffmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.welrerix.staffmode.data.Utils;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class FreezeTest extends ServerFixture {

	@Test
	public void freezeTogglesTheTarget() {
		CraftPlayer alice = join("Alice", "stafftools.freeze");
		CraftPlayer bob = join("Bob");
		type("Alice /freeze Bob");
		assertTrue(Utils.frozen.contains(bob));
		assertGot(bob.received, "You have been frozen by a staff member");
		assertGot(alice.received, "You froze Bob");
		// Freezing sends a flame burst at Bob's spot; players join at 0.5 64 0.5, the coordinates
		// carried by the particle line.
		assertGot(alice.received, "particle FLAME x80 at 0.5 64.0 0.5");
		// Cleared so that the count below sees only the lines from the unfreeze.
		bob.received.clear();
		type("Alice /ss Bob");
		assertFalse(Utils.frozen.contains(bob));
		// Unfreezing sends exactly 150 empty chat lines before its message.
		assertEquals(150, bob.received.stream().filter(String::isEmpty).count());
		assertGot(bob.received, "You are no longer frozen.");
		assertGot(bob.received, "particle CLOUD x80");
	}

	@Test
	public void freezeRefusesBypassSelfUnknownUsageAndNoPermission() {
		CraftPlayer alice = join("Alice", "stafftools.freeze");
		CraftPlayer bob = join("Bob", "stafftools.freeze.bypass");
		type("Alice /screenshare Bob", "Alice /freeze Alice", "Alice /freeze Nobody", "Alice /freeze", "Bob /freeze Alice");
		assertGot(alice.received, "This player bypasses freeze!");
		assertGot(alice.received, "You can't freeze yourself! >:(");
		assertGot(alice.received, "Nobody couldn't be found..");
		assertGot(alice.received, "Wrong usage, please use /freeze <user>");
		assertGot(bob.received, "You don't have permission!");
		assertFalse(Utils.frozen.contains(alice) || Utils.frozen.contains(bob));
		type("console /freeze Bob");
		assertGot(server.console.received, "You must be a player!");
	}

	@Test
	public void frozenPlayersCannotActAndStaffHearOfTheirQuitting() {
		CraftPlayer alice = join("Alice", "stafftools.freeze", "stafftools.toggle");
		CraftPlayer bob = join("Bob", "stafftools.warn");
		// Bob is given a stone so that drop and place have an item to act on.
		type("give Bob STONE", "Alice /freeze Bob", "Bob move 10 64 10");
		// The move was undone, because Bob is still at his join x of 0.5.
		assertEquals(0.5, bob.getLocation().getX(), 0);
		assertCancelled(bob, "/warn Alice spam", "drop", "pickup", "break", "place", "plate", "click 0", "hurt", "hunger",
				"hit Alice");
		assertGot(bob.received, "Commands are disabled while you are frozen.");
		// Bob holds the warn node, so this shows the freeze blocked the command, not a missing
		// permission.
		assertFalse(got(alice.received, "warned"));
		type("Bob quit");
		assertGot(alice.received, "Bob has left the server while frozen.");
	}
}
