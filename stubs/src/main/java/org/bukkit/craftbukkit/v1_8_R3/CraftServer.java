/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): only what StaffTools calls. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * One world, the online players, the console and the loaded plug-ins. It becomes Bukkit's server
 * when created; lines it logs go to {@link #out} when that is set.
 */
public class CraftServer implements Server {
    public final World world = () -> "world";
    public final Console console = new Console();
    public PrintStream out;
    private final List<CraftPlayer> players = new ArrayList<>();
    private final Map<String, PluginCommand> commandMap = new HashMap<>();
    private final List<Plugin> plugins = new ArrayList<>();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private int nextPort = 50000;

    /** The server console: every permission, and what it receives kept like a player's. */
    public final class Console implements ConsoleCommandSender {
        public final List<String> received = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            deliver(received, "console", message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    }

    public CraftServer() {
        Bukkit.setServer(this);
    }

    /** Keeps a line that NAME receives, colour codes stripped, and logs it as "[NAME] line". */
    public void deliver(List<String> received, String name, String message) {
        String line = ChatColor.stripColor(message);
        received.add(line);
        log("[" + name + "] " + line);
    }

    public void log(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    /** Loads the plug-in whose plugin.yml the loader holds, then enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        JavaPlugin plugin = JavaPluginLoader.loadPlugin(loader, commandMap);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Disables every plug-in, as the server does when it stops. */
    public void shutdown() {
        for (Plugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** The player logs in at 0.5 64 0.5 of the world with exactly these permission nodes. */
    public CraftPlayer join(String name, String... permissions) {
        CraftPlayer player = new CraftPlayer(this, name, new Location(world, 0.5, 64, 0.5), nextPort++, permissions);
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** The player leaves after PlayerQuitEvent; whoever rides them, or whom they ride, is let go. */
    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        player.setPassenger(null);
        if (player.getVehicle() != null) {
            player.getVehicle().setPassenger(null);
        }
        players.remove(player);
    }

    /** Calls the event; a cancelled one is told to the player. True when it went through. */
    public boolean call(CraftPlayer player, Event event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            player.receive(event.getEventName() + " cancelled");
        }
        return !event.isCancelled();
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    @Override
    public Player getPlayer(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commandMap.get(name.toLowerCase());
    }

    /** Runs "name args..." by command name or alias, case ignored. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            console.sendMessage("Unhandled exception executing command '" + commandLine + "': " + e);
            return false;
        }
    }
}
