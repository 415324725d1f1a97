/*
 * Checks plugin enabling: that the start message is the only console line, that every declared
 * command has an executor and resolves by each alias, and that enabling or disabling takes online
 * players out of staff mode.
 */
package me.welrerix.staffmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import me.welrerix.staffmode.data.Utils;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

public class StaffToolsTest extends ServerFixture {

	@Test
	public void enablingRegistersEveryCommandByNameAndAlias() {
		// This is checked before anything is typed, so nothing but the enable message can have
		// been logged yet.
		assertEquals(Arrays.asList("Stafftools initialized"), server.console.received);
		List<List<String>> commands = Arrays.asList(Arrays.asList("staffmode", "mod", "modmode"),
				Arrays.asList("staffmodekick", "staffmoderemove"), Arrays.asList("staff"),
				Arrays.asList("staffmodeversion", "staffmodever", "versioncheck"), Arrays.asList("staffchat", "sc"),
				Arrays.asList("request"), Arrays.asList("report"), Arrays.asList("freeze", "ss", "screenshare"),
				Arrays.asList("staffchatv", "scv"), Arrays.asList("warn"));
		for (List<String> names : commands) {
			assertNotNull(names.get(0), plugin.getCommand(names.get(0)).getExecutor());
			for (String alias : names) {
				assertEquals(alias, names.get(0), server.getPluginCommand(alias).getName());
			}
		}
		// A name that plugin.yml does not declare gives no command.
		assertNull(plugin.getCommand("undeclared"));
		CraftPlayer alice = join("Alice", "stafftools.toggle");
		type("Alice /staffmode");
		// The listener is registered as well, because a drop in staff mode is cancelled.
		assertCancelled(alice, "drop");
	}

	@Test
	public void enablingAndDisablingTakeOnlinePlayersOutOfStaffMode() throws Exception {
		CraftPlayer alice = join("Alice", "stafftools.toggle");
		type("Alice /staffmode");
		// Loading the plugin a second time enables it again, and that must take Alice out of staff
		// mode.
		server.loadPlugin(getClass().getClassLoader());
		assertFalse(Utils.staffmode.contains(alice));
		assertGot(alice.received, "You disabled staffmode");
		type("Alice /staffmode");
		alice.received.clear();
		server.shutdown();
		assertGot(server.console.received, "Stafftools disabled");
		assertFalse(Utils.staffmode.contains(alice));
		assertGot(alice.received, "You disabled staffmode");
	}
}
