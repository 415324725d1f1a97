/*
 * Cancels ordinary gameplay actions for any player found in Utils.staffmode or Utils.frozen, the
 * two shared player sets that the hotbar freeze tool in HotbarEvents fills. Each handler reads the
 * player from the event, checks membership and cancels; nothing here adds anyone to either set.
 * Frozen players alone also lose commands and movement. A quitting player is taken out of staff
 * mode through Utils.disable, or reported to staff if frozen.
 */
package me.welrerix.staffmode.events;

import me.welrerix.staffmode.data.Utils;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CoreListener implements Listener{
	
	/**
	 * Disables item dropping
	 */
	@EventHandler
	public void itemDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		
			if(Utils.staffmode.contains(p) || Utils.frozen.contains(p)) {
				e.setCancelled(true);
			}
		}
	

	/**
	 * Disables being able to take damage while in staffmode or frozen.
	 */
	@EventHandler
	public void onTakeDamage(EntityDamageEvent e) {
		// Only players are protected; damage to mobs and other entities goes through unchanged.
		if(e.getEntity() instanceof Player) {
			
			Player p = (Player) e.getEntity();
			
				if(Utils.staffmode.contains(p) || Utils.frozen.contains(p)) {
					e.setCancelled(true);
				
			}
		}
	}
	
	/**
	 * Disables commands while frozen
	 */
	@EventHandler
	public void commandPreprocess(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
	

		// Only the frozen set is checked, so staff in staff mode keep their commands, unlike the
		// other handlers, which check both sets.
		if(Utils.frozen.contains(p)) {
			e.setCancelled(true);
			p.sendMessage(Utils.c("&cCommands are disabled while you are frozen."));
		}
	}

	/**
	 * Takes the player out of staffmode on leave, or alerts staff if a frozen player leaves.
	 */
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		// Because of the else, a player who is both in staff mode and frozen gets Utils.disable
		// but no staff alert.
		if(Utils.staffmode.contains(p)) {
			Utils.disable(p);
		} else if(Utils.frozen.contains(p)) {
			Utils.alertStaff(p);
		}
	
	
	}
	
	/**
	 * Disables block breaking
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
			if(Utils.staffmode.contains(p) || Utils.frozen.contains(p)) {
				e.setCancelled(true);
		}
	}
	
	/**
	 * Disables combat while in staffmode or frozen.
	 */
	@EventHandler
	public void onPlayerPvP(EntityDamageByEntityEvent e) {
		// onTakeDamage also receives this event because it subclasses EntityDamageEvent, so the
		// case this handler adds is a protected player attacking an unprotected one.
		if((e.getDamager() instanceof Player) && (e.getEntity() instanceof Player)) {
			if(Utils.staffmode.contains(e.getEntity()) || Utils.staffmode.contains(e.getDamager()) || Utils.frozen.contains(e.getEntity()) || Utils.frozen.contains(e.getDamager())) {
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * Disables Food level plummeting.
	 */
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		// Cancelling keeps the food level where it is, so hunger neither drops nor rises for
		// protected players.
		if(e.getEntity() instanceof Player) {
			if(Utils.staffmode.contains(e.getEntity()) || Utils.frozen.contains(e.getEntity())) {
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * Disables block placing
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(Utils.staffmode.contains(e.getPlayer()) || Utils.frozen.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * Disables treading on pressure plates.
	 */
	@EventHandler
	public void onTrigger(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		
		// Interactions with no block, such as clicking air, are ignored.
		if(b == null) {return;}
		
		if(b != null) {
			
			// Any action on a stone or wooden plate is cancelled, which covers stepping on it;
			// other block types stay usable.
			if(b.getType() == Material.STONE_PLATE || b.getType() == Material.WOOD_PLATE) {
				if(Utils.staffmode.contains(p) || Utils.frozen.contains(p)) {
					e.setCancelled(true);
				}
			}
		}
	
	}
	
	/**
	 * Disables inventory moving
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// This covers clicks in any open inventory, including the examine view that HotbarEvents
		// opens, so staff cannot take items out of that copy.
		if(Utils.staffmode.contains(p) || Utils.frozen.contains(p)) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * Disables item pickup
	 */
	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		
		if(Utils.staffmode.contains(p) || Utils.frozen.contains(p)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		// Resetting the destination on every move event keeps a frozen player at the last accepted
		// location; staff mode alone does not restrict movement.
		if(Utils.frozen.contains(p)) {
			//Resets the destination so the player doesn't actually move.
			e.setTo(e.getFrom());
		}
	}
	
}
