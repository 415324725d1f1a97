package me.welrerix.staffmode.events;

import java.util.HashMap;

import me.welrerix.hub.others.particleapi.ParticleAPI;
import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import net.minecraft.server.v1_8_R3.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ToggleVanish implements Listener {

    /**
     * Last use time in milliseconds, keyed by player name and independent of the random teleport
     * cooldown.
     */
    private HashMap<String, Long> cd = new HashMap<>();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		Action a = e.getAction();
		
		ItemStack i = p.getItemInHand();
		
		if(i != null && i.hasItemMeta() && i.getItemMeta().hasDisplayName()) {
			String u = p.getName();
			//If the item isn't null, player is in staffmode, and the action is right clicking air/block and item is a certain item.
			if(Utils.staffmode.contains(p) && (a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK) 
					&& i.getItemMeta().getDisplayName().equals(ChatColor.DARK_AQUA + "Toggle Vanish " + ChatColor.GRAY + "(Right Click)")) {
				if (cd.containsKey(u)) {
					int cdtime = 3;
					// Uses the same whole-second cut as the teleport tool, so a use at 10,500 ms
					// unlocks at 13,000 ms.
					long remaining = (cd.get(u) / 1000) + cdtime - (System.currentTimeMillis() / 1000);
					if (remaining > 0) {
						p.sendMessage(Data.prefix + "You must wait " + remaining + " second(s) to use this again");
						return;
					}
				}
				// Being in Utils.visible means the player is currently shown. A click hides them
				// and takes them out of the set, and the other branch does the reverse.
				if(Utils.visible.contains(p)) {
					
					//Cycles through every player online.
					for(Player all : Bukkit.getOnlinePlayers()) {
						// Holders of stafftools.toggle keep seeing the vanished player.
						if(!(all.hasPermission("stafftools.toggle"))) {
							//Hides the player who shouldn't see.
							all.hidePlayer(p);
						}
						
					
					}
					
					
					// Duration is in ticks; 99999 ticks is about 83 minutes at 20 ticks per
					// second.
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 99999)); // Gives invisibility.
					Utils.visible.remove(p);
					Utils.vanishOn(p);
					p.sendMessage(Data.prefix + "You are now invisible.");
					cd.put(u, System.currentTimeMillis());
				} else if(!(Utils.visible.contains(p))){
					
					//Cycles through every player online.
					for(Player all : Bukkit.getOnlinePlayers()) {
						//shows the player who was previously hidden.
						all.showPlayer(p);
					}
					
					
					p.removePotionEffect(PotionEffectType.INVISIBILITY);
					Utils.visible.add(p);
					Utils.vanishOff(p);
					p.sendMessage(Data.prefix + "You are now visible.");
					ParticleAPI.sendParticle(EnumParticle.LAVA, p.getLocation(), 0.5f, 0.5f, 0.5f, 0.07f, 50);
					cd.put(u, System.currentTimeMillis());
				}
			
				
			}
		}
	}
}
