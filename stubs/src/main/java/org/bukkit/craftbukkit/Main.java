/* Stand-in for the Minecraft server: a console that plays the server's part, so the plug-in can be run by typing what players do. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * CraftBukkit's Main parses server options and starts the game server; this one loads a single
 * plug-in jar and turns lines typed on standard input into player joins, commands and events.
 */
public final class Main {
    private Main() {
    }

    /** Loads the plug-in jar, enables it, carries out each line read, and disables it on stop or end of input. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("Usage: java -jar server-standin.jar PLUGIN.jar");
            return;
        }
        CraftServer server = new CraftServer();
        server.out = System.out;
        server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Main.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            run(server, line.trim());
        }
        server.shutdown();
    }

    /** Carries out one typed line; an unknown player or a malformed line is told and skipped. */
    public static void run(CraftServer server, String line) {
        String[] words = line.split(" +");
        try {
            if (line.isEmpty()) {
                return;
            } else if (words[0].equals("join")) {
                if (server.getPlayer(words[1]) != null) {
                    throw new IllegalArgumentException(words[1] + " is already online");
                }
                server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("console") && words[1].startsWith("/")) {
                server.dispatchCommand(server.console, line.substring(line.indexOf('/') + 1));
            } else if (words[0].equals("give") && words.length == 3) {
                CraftPlayer player = player(server, words[1]);
                player.getInventory().setItem(player.getInventory().firstEmpty(), new ItemStack(Material.valueOf(words[2].toUpperCase())));
            } else if (words[0].equals("info") && words.length == 2) {
                info(server, player(server, words[1]));
            } else {
                act(server, player(server, words[0]), words, line);
            }
        } catch (IndexOutOfBoundsException e) {
            server.log("Skipped \"" + line + "\": malformed line");
        } catch (IllegalArgumentException e) {
            server.log("Skipped \"" + line + "\": " + e.getMessage());
        }
    }

    private static CraftPlayer player(CraftServer server, String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("unknown player " + name);
        }
        return (CraftPlayer) player;
    }

    private static void act(CraftServer server, CraftPlayer player, String[] words, String line) {
        switch (words[1]) {
            case "chat":
                player.chat(line.substring(line.indexOf(" chat ") + 6));
                break;
            case "hold":
                player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                break;
            case "use":
                server.call(player, words.length == 2 ? new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null)
                        : new PlayerInteractEntityEvent(player, player(server, words[2])));
                break;
            case "click":
                Inventory inventory = player.openInventory != null ? player.openInventory : player.getInventory();
                int slot = Integer.parseInt(words[2]);
                inventory.getItem(slot); // a slot outside the inventory makes the line malformed
                server.call(player, new InventoryClickEvent(player, inventory, slot));
                break;
            case "move":
                PlayerMoveEvent move = new PlayerMoveEvent(player, player.getLocation(), new Location(server.world,
                        Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                if (server.call(player, move)) {
                    player.setLocation(move.getTo());
                }
                break;
            case "drop":
                server.call(player, new PlayerDropItemEvent(player));
                break;
            case "pickup":
                server.call(player, new PlayerPickupItemEvent(player));
                break;
            case "break":
                server.call(player, new BlockBreakEvent(player));
                break;
            case "place":
                server.call(player, new BlockPlaceEvent(player));
                break;
            case "plate":
                server.call(player, new PlayerInteractEvent(player, Action.PHYSICAL, new CraftBlock(Material.STONE_PLATE)));
                break;
            case "hunger":
                FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(player, player.getFoodLevel() - 1);
                if (server.call(player, hunger)) {
                    player.foodLevel = hunger.getFoodLevel();
                }
                break;
            case "hurt":
                hurt(server, player, new EntityDamageEvent(player, 2));
                break;
            case "hit":
                hurt(server, player, new EntityDamageByEntityEvent(player, player(server, words[2]), 1));
                break;
            case "quit":
                server.quit(player);
                break;
            default:
                if (!words[1].startsWith("/")) {
                    throw new IllegalArgumentException("malformed line");
                }
                player.chat(line.substring(line.indexOf('/')));
        }
    }

    private static void hurt(CraftServer server, CraftPlayer player, EntityDamageEvent damage) {
        if (server.call(player, damage)) {
            CraftPlayer damagee = (CraftPlayer) damage.getEntity();
            damagee.health = Math.max(0, damagee.health - damage.getDamage());
        }
    }

    private static void info(CraftServer server, CraftPlayer player) {
        Location at = player.getLocation();
        List<String> lines = new ArrayList<>();
        lines.add("at " + at + " in " + at.getWorld().getName() + ", " + player.getGameMode() + ", flight "
                + player.getAllowFlight() + ", health " + player.getHealth() + ", food " + player.getFoodLevel());
        List<String> names = new ArrayList<>();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            names.add(effect.getType().getName());
        }
        lines.add("effects: " + (names.isEmpty() ? "none" : String.join(", ", names)));
        names.clear();
        for (Player online : server.getOnlinePlayers()) {
            if (!online.canSee(player)) {
                names.add(online.getName());
            }
        }
        lines.add("not seen by: " + (names.isEmpty() ? "none" : String.join(", ", names)));
        lines.add("vehicle: " + name(player.getVehicle()) + ", passenger: " + name(player.getPassenger()));
        ItemStack[] contents = player.getInventory().getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            if (slot < 9 || contents[slot] != null) {
                lines.add((slot < 9 ? "hotbar " : "slot ") + (contents[slot] == null ? slot + ": empty"
                        : CraftPlayer.describe(slot, contents[slot])));
            }
        }
        ItemStack[] armor = player.getInventory().getArmorContents();
        for (int piece = 0; piece < armor.length; piece++) {
            if (armor[piece] != null) {
                lines.add("armour " + CraftPlayer.describe(piece, armor[piece]));
            }
        }
        for (String text : lines) {
            server.log("[" + player.getName() + "] " + ChatColor.stripColor(text));
        }
    }

    private static String name(Entity entity) {
        return entity == null ? "none" : ((Player) entity).getName();
    }
}
