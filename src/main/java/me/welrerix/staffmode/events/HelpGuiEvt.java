package me.welrerix.staffmode.events;

import me.welrerix.staffmode.data.Data;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class HelpGuiEvt implements Listener{

	
	@EventHandler
	public void onClickItem(InventoryClickEvent e) {
		// The title match ignores case, and any inventory with this title is locked.
		if(e.getInventory().getTitle().equalsIgnoreCase(Data.prefix + ChatColor.AQUA + "Help")) {
			e.setCancelled(true);
			
			// A click on an empty slot of the help menu is cancelled as well.
			if(e.getCurrentItem() == null) {e.setCancelled(true); return;}
		}
	}
}
