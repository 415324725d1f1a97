/*
 * Drives the staff-mode hotbar tools. Right-clicking a player with a named item freezes or
 * unfreezes them, mounts onto them, or opens a snapshot of their inventory and stats.
 * Right-clicking air or a block with other named items teleports to a random player or opens the
 * miners menu. Every tool is matched by the exact coloured display name of the held item, and each
 * acts only when the user is in Utils.staffmode. Freezing writes to the shared Utils.frozen set
 * that CoreListener enforces, and on each join invisible staff are hidden again.
 */
package me.welrerix.staffmode.events;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import me.welrerix.hub.others.particleapi.ParticleAPI;
import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import net.minecraft.server.v1_8_R3.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class HotbarEvents implements Listener {

    /**
     * Last random-teleport time in milliseconds, keyed by player name; entries are overwritten on
     * each use and never removed.
     */
    private HashMap<String, Long> cd = new HashMap<>();

	/**
	 * Handles the freeze, following and examine tools used on players.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onStaffInteract(PlayerInteractEntityEvent e) {
		
		Player p = e.getPlayer();
		
		//If clicked entity is a player
		if(e.getRightClicked() instanceof Player) {
			
			//Creates a new variable for player clicked
			Player t = (Player) e.getRightClicked();
			
			ItemStack i = p.getItemInHand();
		

			// All three entity tools need an item with a display name; a plain item or an empty
			// hand falls through every branch.
			if(i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName()) {
			
				//If they are in staffmode
				if(Utils.staffmode.contains(p))
					//Freeze Item that allows you to freeze players while in staffmode
					if(i.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Freeze" + ChatColor.GRAY + " (Right Click)")) {
						//If target has bypass permission
						if (t.hasPermission("stafftools.freeze.bypass")) {
							// The bypass check runs before the toggle, so a target holding
							// stafftools.freeze.bypass can be neither frozen nor unfrozen with
							// this tool.
							p.sendMessage(Data.prefix + "This player bypasses freeze!");
							return;
						} else {
							// Toggles the target's frozen state
							if (Utils.frozen.contains(t)) {
								// Removal from Utils.frozen is what lifts CoreListener's movement,
								// command and damage blocks.
								Utils.frozen.remove(t);
								Utils.clearChat(t);
								t.sendMessage(Utils.c("&aYou are no longer frozen."));
								p.sendMessage(Data.prefix + "You unfroze " + t.getName());
								ParticleAPI.sendParticle(EnumParticle.CLOUD, t.getLocation(), 0.5f, 0.5f, 0.5f, 0.07f, 80);
							} else if (!Utils.frozen.contains(t)) {
								// Once the target is added, CoreListener cancels their moves and
								// commands, and Data.freezeMessage is called for them.
								Utils.frozen.add(t);
								Data.freezeMessage(t);
								p.sendMessage(Data.prefix + "You froze " + t.getName());
								ParticleAPI.sendParticle(EnumParticle.FLAME, t.getLocation(), 0.5f, 0.5f, 0.5f, 0.07f, 80);
							}
						}

					}
			}
			
				if(i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName()) {
					if(Utils.staffmode.contains(p)) {
						if(i.getItemMeta().getDisplayName().equals(ChatColor.GREEN  + "Following Tool" + ChatColor.GRAY + " (Right Click)")) {
							
							// Only a target without a passenger is mounted; if someone is already
							// riding, the click does nothing and no message is sent.
							if(t.getPassenger() == null) {
								t.setPassenger(p);
								p.sendMessage(Data.prefix + "You are now following " + t.getName());
								p.sendMessage(Data.prefix + "Press Left Shift to stop following.");
								

								
							}
						}
					}
				}
				
			
				// The view is a new 54-slot inventory built from the target's state at click time,
				// so later changes to the target are not shown.
				if(i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName()) {
					//Inventory Viewer allows you to view a copy of a player's inventory.
					if(Utils.staffmode.contains(p)) {
						if(i.getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Examine Player" + ChatColor.GRAY + " (Right Click)")) {
							//Creates new inventory named after the player your viewing.
							final Inventory inv = Bukkit.createInventory(p, 54, "§b" + t.getName());
							
							//gets healthlevel an divides it by two.
							float health = (float) (t.getHealth() / 2);
							// Health is halved and rounded: 17.0 health gives 8.5, which
							// Math.round turns into 9.
							int healthlevel = Math.round(health);
							
							boolean flightmode = t.getAllowFlight();
							int exp = t.getTotalExperience();
							InetSocketAddress ipaddress = t.getAddress();
							
								
							//Be able to see ip
							ItemStack ip = new ItemStack(Material.PAPER);
							final ItemMeta ipm = ip.getItemMeta();
							ipm.setDisplayName(ChatColor.AQUA + "IP » " + ChatColor.GRAY + ipaddress);

							ip.setItemMeta(ipm);
							
							//Skull Item
							ItemStack info = new ItemStack(Material.SKULL_ITEM);
							final ItemMeta infom = info.getItemMeta();
							infom.setDisplayName(ChatColor.AQUA + "Misc. Info");
							ArrayList<String> infol = new ArrayList<String>();
							infol.add("");
							infol.add(ChatColor.AQUA + "Name » " + ChatColor.GRAY + t.getName());
							infol.add(ChatColor.AQUA + "UUID » " + ChatColor.GRAY + t.getUniqueId());
							infol.add(ChatColor.AQUA + "Health » " + ChatColor.GRAY + healthlevel);
							// Food level uses integer division, so 17 is shown as 8, unlike
							// health, which is rounded.
							infol.add(ChatColor.AQUA + "Hunger » " + ChatColor.GRAY + t.getFoodLevel() / 2);
							infol.add(ChatColor.AQUA + "Exp » " + ChatColor.GRAY + exp);
							infol.add(ChatColor.AQUA + "Flight » " + ChatColor.GRAY + flightmode);
							infol.add(ChatColor.AQUA + "Gamemode » " + ChatColor.GRAY + t.getGameMode());
							// Ping is read from the server's internal player handle through the
							// CraftBukkit cast, which ties this line to the v1_8_R3 server
							// classes.
							infol.add(ChatColor.AQUA + "Ping » " + ChatColor.GRAY + (((CraftPlayer)t).getHandle().ping));
						
						
							
							infom.setLore(infol);
							info.setItemMeta(infom);
							
							ItemStack barrier = new ItemStack(Material.IRON_FENCE);
							final ItemMeta barm = barrier.getItemMeta();
							barm.setDisplayName(ChatColor.RED + "Unused");
							
							barrier.setItemMeta(barm);
							//Just a item for people who have NO PERMISSION
							ItemStack noview = new ItemStack(Material.PAPER);
							final ItemMeta noviewm = noview.getItemMeta();
							noviewm.setDisplayName(ChatColor.RED + "NO PERMISSION");
							
							noview.setItemMeta(noviewm);
							
							//Displays players armor
							ItemStack armor = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
							ItemMeta armorm = armor.getItemMeta();
							armorm.setDisplayName(ChatColor.AQUA + "Gear");
							ArrayList<String> armorl = new ArrayList<String>();
							armorl.add("");
							
							//Display clicked players equipped items
							if(t.getInventory().getHelmet() != null) {
								armorl.add(ChatColor.AQUA + "Helmet » " + ChatColor.GRAY + t.getInventory().getHelmet().getType());
							}
							if(t.getInventory().getChestplate() != null) {
								armorl.add(ChatColor.AQUA + "Chestplate » " + ChatColor.GRAY + t.getInventory().getChestplate().getType());
							}
							if(t.getInventory().getLeggings() != null) {
								armorl.add(ChatColor.AQUA + "Leggings » " + ChatColor.GRAY + t.getInventory().getLeggings().getType());
							}
							
							if(t.getInventory().getBoots() != null) {
								armorl.add(ChatColor.AQUA + "Boots » " + ChatColor.GRAY + t.getInventory().getBoots().getType());
							}
							
							if(t.getItemInHand() != null && t.getItemInHand().getType() != Material.AIR) {
								armorl.add(ChatColor.AQUA + "In Hand » " + ChatColor.GRAY + t.getItemInHand().getType().toString().toUpperCase());
							}
							
			
							// The fallback line appears only when all four armour slots are empty;
							// the item in hand does not count.
							if(t.getInventory().getHelmet() == null && t.getInventory().getChestplate() == null
									&& t.getInventory().getLeggings() == null && t.getInventory().getBoots() == null) {
								armorl.add(ChatColor.AQUA + "No armor equipped.");
							}
							armorm.setLore(armorl);
							armor.setItemMeta(armorm);
							
							//Sets inventory to the players inventory
							if(t.getInventory().getContents() == null) {
								
							} else {
								// The target's contents fill the leading slots, and the fixed
								// items set below then overwrite slots 36 to 44 and 48 to 50.
								inv.setContents(t.getInventory().getContents());
							}
							//Sets head item
							inv.setItem(49, info);
							
							// Viewers without stafftools.viewip get the NO PERMISSION paper in
							// slot 50 instead of the address.
							if(p.hasPermission("stafftools.viewip")) {
								inv.setItem(50, ip);
							} else if(!p.hasPermission("stafftools.viewip")){
								inv.setItem(50, noview);
							}
							
							inv.setItem(48, armor);
							//These are unused items
							inv.setItem(36, barrier);
							inv.setItem(37, barrier);
							inv.setItem(38, barrier);
							inv.setItem(39, barrier);
							inv.setItem(40, barrier);
							inv.setItem(41, barrier);
							inv.setItem(42, barrier);
							inv.setItem(43, barrier);
							inv.setItem(44, barrier);
							
							//Opens inventory
							p.openInventory(inv);
							
						
							
					
							
						}
					}
				}
		}
	}
	
	
	/**
	 * Handles the item tools used on air or blocks, Random Teleport and Miners; both need staff
	 * mode and a right click.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		
		Player p = e.getPlayer();
		Action a = e.getAction();
		
		ItemStack i = p.getItemInHand();


        Random r = new Random();
		
		//List to store all Online Players
		ArrayList<Player> players = new ArrayList<Player>();
		
		String u = p.getName();
		
		//If the item isn't null, player is in staffmode, and the action is right clicking air/block and item is a certain item.
		if(i != null && Utils.staffmode.contains(p)&& (a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK) 
				&& i.hasItemMeta() && i.getItemMeta().hasDisplayName() && i.getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Random Teleport " + ChatColor.GRAY + "(Right Click)")) {
            e.setCancelled(true);
				
				//Checks the cooldown
				if (cd.containsKey(u)) {
					int cdtime = 3;
					// Times are cut to whole seconds before comparing: a use at 10,500 ms and a
					// click at 12,900 ms give 10 + 3 - 12 = 1, so one more second is asked; at
					// 13,100 ms the result is 0 and the tool works.
					long rem = (cd.get(u) / 1000) + cdtime - (System.currentTimeMillis() / 1000);
					if (rem > 0) {
						p.sendMessage(Data.prefix + "You must wait " + rem + " second(s) to use this again");
						return;
					}
				}
					// Each online player is added and the user removed right away, so afterwards
					// the list holds everyone but the user; with A, B and the user online it ends
					// as [A, B].
					for(Player online : Bukkit.getServer().getOnlinePlayers()) {
					//adds all the online players to a list
					players.add(online);
					if(players.contains(p)) {
						//checks to see if you're in list, and removes you from list
						players.remove(p);
					}
				}
                // When the user is alone online, the cooldown still starts, so a retry is blocked
                // for the next few seconds.
                if (players.size() == 0) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Data.prefix + "There aren't enough players to use this!"));
                    cd.put(u, System.currentTimeMillis());
                } else {

                    int index = r.nextInt(players.size());
                    Player target = players.get(index);
                    p.teleport(target);
                    p.sendMessage(Data.prefix + "Teleported to " + target.getName());
                    cd.put(u, System.currentTimeMillis());
                }
			}
		
			// This check is independent of the teleport branch and does not cancel the event;
			// Utils.openMiners runs on every right click with the Miners item.
			if(i != null && Utils.staffmode.contains(p)&& (a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK) 
					&& i.hasItemMeta() && i.getItemMeta().hasDisplayName() && i.getItemMeta().getDisplayName().equals(ChatColor.DARK_RED + "Miners" + ChatColor.GRAY + " (Right Click)")) {
				//Opens miners menu
				Utils.openMiners(p);
			}
		}
	
		/**
		 * Hides players in staffmode who have invisibility from players without the toggle permission.
		 */
		@EventHandler
		public void onJoin(PlayerJoinEvent e) {
			
			// Runs on every join, not only for staff: each staff-mode player with invisibility is
			// hidden from every online player lacking stafftools.toggle, which includes the player
			// who just joined.
			for(Player all : Bukkit.getOnlinePlayers()) {
				
				if(Utils.staffmode.contains(all) ) {
					for(Player online : Bukkit.getOnlinePlayers()) {
							// Invisibility serves as the vanish marker here; staff-mode players
							// without it stay shown.
							if(!(online.hasPermission("stafftools.toggle")) && (all.hasPotionEffect(PotionEffectType.INVISIBILITY) )) {
						
							online.hidePlayer(all);
						}
					}
				}
			}
		}
		
}
