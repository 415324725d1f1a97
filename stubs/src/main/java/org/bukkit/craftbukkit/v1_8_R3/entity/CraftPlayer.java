/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): only what StaffTools calls. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * An online player. Everything the player receives (messages, sounds, packets, opened inventories,
 * teleports, mounts) is kept in {@link #received}, colour codes stripped, and logged by the server.
 */
public class CraftPlayer implements Player {
    public final List<String> received = new ArrayList<>();
    public final Set<String> permissions;
    public double health = 20;
    public int foodLevel = 20;
    public Inventory openInventory;
    private final CraftServer server;
    private final String name;
    private final InetSocketAddress address;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Set<Player> hiddenPlayers = new HashSet<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private int totalExperience;
    private Entity passenger;
    private Entity vehicle;

    public CraftPlayer(CraftServer server, String name, Location location, int port, String... permissions) {
        this.server = server;
        this.name = name;
        this.location = location;
        this.address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    /** Keeps and logs one line of what this player receives. */
    public void receive(String line) {
        server.deliver(received, name, line);
    }

    /** The player types a line: a command after PlayerCommandPreprocessEvent, else chat. */
    public void chat(String message) {
        if (message.startsWith("/")) {
            // The typed line is the one dispatched; the server dispatches the event's message,
            // which listeners may change.
            if (server.call(this, new PlayerCommandPreprocessEvent(this, message))) {
                server.dispatchCommand(this, message.substring(1));
            }
        } else if (server.call(this, new AsyncPlayerChatEvent(this, message))) {
            // Every online player gets "<name> message"; on the server, the event's recipients and
            // format decide who sees it and how.
            for (Player player : server.getOnlinePlayers()) {
                player.sendMessage("<" + getDisplayName() + "> " + message);
            }
        }
    }

    /** One line a slot: SLOT: MATERIAL[:DATA] "DISPLAY NAME" | LORE LINE | ... */
    public static String describe(int slot, ItemStack item) {
        StringBuilder line = new StringBuilder(slot + ": " + item.getType());
        if (item.getDurability() != 0) {
            line.append(':').append(item.getDurability());
        }
        ItemMeta meta = item.getItemMeta();
        if (meta.hasDisplayName()) {
            line.append(" \"").append(meta.getDisplayName()).append('"');
        }
        for (String lore : meta.getLore() == null ? new ArrayList<String>() : meta.getLore()) {
            line.append(" | ").append(lore);
        }
        return line.toString();
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public void sendMessage(String message) {
        receive(message);
    }

    @Override
    public boolean hasPermission(String node) {
        // Only the exact nodes given at join count; Bukkit also grants unset nodes by their
        // permission default, for example to operators.
        return permissions.contains(node);
    }

    @Override
    public CraftInventoryPlayer getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    /** The client would be sent its inventory again; nothing is kept apart from it here. */
    @Override
    public void updateInventory() {
    }

    @Override
    public void openInventory(Inventory opened) {
        // No InventoryOpenEvent is called and no open inventory is closed first, unlike
        // CraftBukkit, where a listener can cancel the opening.
        openInventory = opened;
        receive("opens \"" + opened.getTitle() + "\" (" + opened.getSize() + " slots)");
        for (int slot = 0; slot < opened.getSize(); slot++) {
            if (opened.getItem(slot) != null) {
                receive("  " + describe(slot, opened.getItem(slot)));
            }
        }
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    /** An effect of a type the player already has is not replaced. */
    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        return effects.putIfAbsent(effect.getType(), effect) == null;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public void hidePlayer(Player player) {
        if (player != this) {
            hiddenPlayers.add(player);
        }
    }

    @Override
    public void showPlayer(Player player) {
        hiddenPlayers.remove(player);
    }

    @Override
    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player);
    }

    @Override
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        // The location, volume and pitch are ignored; the server sends the client a sound packet
        // at that location.
        receive("sound " + sound);
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    /** A rider gets off first; a player carrying a passenger stays where it is. */
    @Override
    public boolean teleport(Location destination) {
        // No PlayerTeleportEvent is called here, unlike CraftBukkit, where a listener can cancel
        // or redirect the teleport.
        if (passenger != null) {
            return false;
        }
        if (vehicle != null) {
            vehicle.setPassenger(null);
        }
        location = destination.clone();
        receive("teleported to " + location);
        return true;
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    /** Moves the player without a teleport, as walking does. */
    public void setLocation(Location to) {
        location = to.clone();
    }

    @Override
    public Entity getPassenger() {
        return passenger;
    }

    @Override
    public boolean setPassenger(Entity rider) {
        if (passenger != null) {
            ((CraftPlayer) passenger).vehicle = null;
        }
        passenger = rider;
        if (rider != null) {
            ((CraftPlayer) rider).vehicle = this;
            ((CraftPlayer) rider).receive("now rides " + name);
        }
        return true;
    }

    @Override
    public Entity getVehicle() {
        return vehicle;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public int getTotalExperience() {
        return totalExperience;
    }
}
