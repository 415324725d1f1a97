/*
 * Drives the request, report and warn commands through typed lines and checks which players get
 * which message or sound. Cooldowns are checked by repeating a command at once and expecting the
 * wait message instead of a second alert. Each refused case is checked against its own reply.
 */
package me.welrerix.staffmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class AlertsTest extends ServerFixture {

	@Test
	public void staffRequestAlertsStaffThenWaits() {
		CraftPlayer alice = join("Alice", "stafftools.staffrequest");
		CraftPlayer carol = join("Carol", "stafftools.requestalerts");
		// The second request follows at once, so it must hit the cooldown instead of reaching
		// Carol.
		type("Alice /request staff need help here", "Alice /request staff again");
		assertGot(carol.received, "(Request) Alice: need help here");
		assertGot(carol.received, "sound NOTE_PLING");
		// Only the first message may reach Carol, because the word "again" comes from the second.
		assertFalse(got(carol.received, "again"));
		assertGot(alice.received, "second(s) to request staff again.");
	}

	@Test
	public void staffRequestRefusesBadUsage() {
		CraftPlayer alice = join("Alice", "stafftools.staffrequest");
		CraftPlayer bob = join("Bob", "stafftools.requestalerts");
		// Four failures in one go: no message, a wrong subcommand, a sender without the
		// staffrequest node, and the console.
		type("Alice /request staff", "Alice /request help me", "Bob /request staff hi", "console /request staff hi");
		assertGot(alice.received, "Too little arguments!");
		// Alice's two malformed commands each produce the usage line once, so exactly two copies
		// are expected.
		assertEquals(2, alice.received.stream().filter(line -> line.equals("/request staff <message>")).count());
		assertGot(bob.received, "You don't have permission!");
		assertGot(server.console.received, "You must be a player!");
		// Bob holds the alerts node, but his refused request must not come back to him as an
		// alert.
		assertFalse(got(bob.received, "(Request)"));
	}

	@Test
	public void reportConfirmsAlertsStaffThenWaits() {
		CraftPlayer alice = join("Alice", "stafftools.report");
		join("Bob");
		CraftPlayer carol = join("Carol", "stafftools.report.receive");
		type("Alice /report Bob flying around", "Alice /report Bob again");
		assertGot(alice.received, "You reported Bob for: flying around.");
		assertGot(alice.received, "sound ORB_PICKUP");
		assertGot(carol.received, "[Report] Alice has reported Bob for flying around.");
		assertGot(carol.received, "sound NOTE_PLING");
		// The second report is stopped by the cooldown, so its reason never reaches Carol.
		assertGot(alice.received, "second(s) until you can report.");
		assertFalse(got(carol.received, "again"));
	}

	@Test
	public void reportRefusesSelfUnknownUsageAndNoPermission() {
		CraftPlayer alice = join("Alice", "stafftools.report");
		CraftPlayer bob = join("Bob");
		type("Alice /report Alice cheating", "Alice /report Nobody cheating", "Alice /report Bob", "Bob /report Alice x");
		assertGot(alice.received, "You can't report yourself!");
		assertGot(alice.received, "Couldn't find Nobody.");
		assertGot(alice.received, "Usage: /report <user> <reason>");
		assertGot(bob.received, "You don't have permission!");
		type("console /report Bob x");
		assertGot(server.console.received, "You must be a player!");
	}

	@Test
	public void warnTellsTheTargetAndTheSender() {
		CraftPlayer alice = join("Alice", "stafftools.warn");
		CraftPlayer bob = join("Bob");
		// The console can warn too, and its name appears as CONSOLE in the target's message.
		type("Alice /warn Bob stop spamming", "console /warn Bob last time");
		assertGot(bob.received, "You have been warned by Alice for stop spamming");
		assertGot(bob.received, "You have been warned by CONSOLE for last time");
		// Each warning plays the ping for Bob, so the two senders give two sounds.
		assertEquals(2, bob.received.stream().filter(line -> line.equals("sound NOTE_PLING")).count());
		assertGot(alice.received, "You warned Bob for stop spamming.");
		assertGot(alice.received, "sound CLICK");
		assertGot(server.console.received, "You warned Bob for last time.");
	}

	@Test
	public void warnRefusesOfflineUsageAndNoPermission() {
		CraftPlayer alice = join("Alice", "stafftools.warn");
		CraftPlayer bob = join("Bob");
		type("Alice /warn Nobody spam", "Alice /warn Bob", "Bob /warn Alice spam");
		assertGot(alice.received, "That player is offline");
		assertGot(alice.received, "Usage: /warn <user> <reason>");
		assertGot(bob.received, "You don't have permission!");
		// Bob's refused warning must not reach Alice.
		assertFalse(got(alice.received, "warned by"));
	}
}
