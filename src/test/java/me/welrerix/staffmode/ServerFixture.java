package me.welrerix.staffmode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;

/**
 * StaffTools loaded from its plugin.yml onto the stand-in server and enabled; lines are typed as on
 * the console. No handler or command may fail with an exception.
 */
public abstract class ServerFixture {
	protected CraftServer server;
	protected JavaPlugin plugin;

	@Before
	public void startServer() throws Exception {
		server = new CraftServer();
		plugin = server.loadPlugin(getClass().getClassLoader());
	}

	@After
	public void stopServer() {
		server.shutdown();
		for (String line : server.console.received) {
			assertFalse(line, line.startsWith("Could not pass event") || line.startsWith("Unhandled exception"));
		}
	}

	protected void type(String... lines) {
		for (String line : lines) {
			Main.run(server, line);
		}
	}

	protected CraftPlayer join(String name, String... permissions) {
		type("join " + name + " " + String.join(" ", permissions));
		return (CraftPlayer) server.getPlayer(name);
	}

	protected static boolean got(List<String> received, String text) {
		return received.stream().anyMatch(line -> line.contains(text));
	}

	protected static void assertGot(List<String> received, String text) {
		assertTrue("no \"" + text + "\" in " + received, got(received, text));
	}

	/** Each action of the player is an event that the plug-in cancels. */
	protected void assertCancelled(CraftPlayer player, String... actions) {
		for (String action : actions) {
			type(player.getName() + " " + action);
			String last = player.received.get(player.received.size() - 1);
			assertTrue(action + ": " + last, last.endsWith(" cancelled"));
		}
	}
}
