/*
 * Checks that /sc and /staffchat toggle a player into staff chat, that only stafftools.staffchat
 * holders see it, that losing the node drops a member, and that /scv hides staff chat.
 */
package me.welrerix.staffmode;

import static org.junit.Assert.assertFalse;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class StaffChatTest extends ServerFixture {

	@Test
	public void staffChatReachesOnlyStaffChatHolders() {
		CraftPlayer alice = join("Alice", "stafftools.staffchat");
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = join("Carol", "stafftools.staffchat");
		// Alice's chat goes to staff chat, while Bob is not a member, so his chat stays public and
		// reaches Carol.
		type("Alice /sc", "Alice chat hello staff", "Bob chat hello all");
		assertGot(alice.received, "You entered staffchat.");
		assertGot(carol.received, "[SC] Alice: hello staff");
		assertGot(alice.received, "[SC] Alice: hello staff");
		assertFalse(got(bob.received, "hello staff"));
		assertGot(carol.received, "<Bob> hello all");
		type("Alice /staffchat", "Alice chat back in public");
		assertGot(alice.received, "You left staffchat.");
		assertGot(bob.received, "<Alice> back in public");
	}

	@Test
	public void staffChatDropsMembersWithoutThePermission() {
		CraftPlayer alice = join("Alice", "stafftools.staffchat");
		CraftPlayer bob = join("Bob");
		// Alice toggles in, and her call with an extra word is then refused, so she stays in staff
		// chat for the removal check below.
		type("Bob /staffchat", "Alice /staffchat", "Alice /staffchat extra", "console /staffchat");
		assertGot(bob.received, "You don't have permission!");
		assertGot(alice.received, "Wrong usage, please use /staffchat");
		assertGot(server.console.received, "You must be a player!");
		alice.permissions.remove("stafftools.staffchat");
		type("Alice chat secret");
		// Losing the node drops her at her next message, and that message goes nowhere; the one
		// after it is public.
		assertGot(alice.received, "You don't have permission to talk in staffchat, therefore you were removed.");
		assertFalse(got(bob.received, "secret"));
		type("Alice chat open");
		assertGot(bob.received, "<Alice> open");
	}

	@Test
	public void staffChatVisibilityHidesStaffChatFromTheSender() {
		CraftPlayer alice = join("Alice", "stafftools.staffchat");
		CraftPlayer carol = join("Carol", "stafftools.staffchat", "stafftools.scv");
		CraftPlayer dave = join("Dave", "stafftools.staffchat");
		// Dave lacks stafftools.scv, so his /scv is refused and he still sees Alice's message.
		type("Carol /scv", "Alice /sc", "Alice chat first", "Dave /scv", "Dave /scv now");
		assertGot(carol.received, "You can no longer see staffchat");
		assertFalse(got(carol.received, "first"));
		assertGot(dave.received, "[SC] Alice: first");
		assertGot(dave.received, "You don't have permission!");
		type("Carol /staffchatv", "Alice chat second");
		assertGot(carol.received, "You can now see staffchat");
		assertGot(carol.received, "[SC] Alice: second");
	}
}
