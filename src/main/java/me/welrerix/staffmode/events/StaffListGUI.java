package me.welrerix.staffmode.events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class StaffListGUI implements Listener{

	
	@EventHandler
	public void onClickItem(InventoryClickEvent e) {
		// The staff list opened by Utils.staffList is only for viewing.
		if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.YELLOW + "Staff List")) {
			e.setCancelled(true);
		}
	}
}
