/*
 * Diverts chat from players in StaffChat.sc to a staff-only channel, tagged [SC] with the sender's
 * display name.
 */
package me.welrerix.staffmode.events;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.main.StaffChat;
import me.welrerix.staffmode.main.StaffChatVisibility;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SCListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();
		String msg = e.getMessage();

		if (StaffChat.sc.contains(p)) {
			if (p.hasPermission("stafftools.staffchat")) {
				// Cancelling keeps the message out of public chat; the loop then sends it only to
				// holders of stafftools.staffchat who are not in StaffChatVisibility.scv,
				// including the sender.
				e.setCancelled(true);
				for (Player staff : Bukkit.getOnlinePlayers()) {
					if (staff.hasPermission("stafftools.staffchat")) {
						if(!(StaffChatVisibility.scv.contains(staff))) {
							staff.sendMessage(
								ChatColor.translateAlternateColorCodes('&', "&7&o[SC] " + ChatColor.RESET + p.getDisplayName()
										+ "&7:&c " + msg));
						}
					}
				}
			} else{
				// A member without the permission is dropped from StaffChat.sc, and that message
				// is not sent anywhere.
				e.setCancelled(true);
				StaffChat.sc.remove(p);
				p.sendMessage(Data.prefix + "You don't have permission to talk in staffchat, therefore you were removed.");
			}
		
		}
	}
}
