/*
 * Toggles the sending player's membership in the static StaffChat.sc list and replies whether they
 * entered or left staffchat.
 */
package me.welrerix.staffmode.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.welrerix.staffmode.data.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {

    /**
     * Synchronized static list of Player objects; a player appears at most once, because add only
     * runs when contains returned false.
     */
    public static List<Player> sc = Collections.synchronizedList(new ArrayList<>());

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Data.console);
            return true;
        }
        if (!sender.hasPermission("stafftools.staffchat")) {
            sender.sendMessage(Data.noperm);
            return true;
        }
        // Only the bare /staffchat form is accepted; any argument is rejected with the usage line.
        if (args.length != 0) {
            sender.sendMessage(Data.prefix + "Wrong usage, please use /staffchat");
            return true;
        }
        Player p = (Player) sender;
        if (sc.contains(p)) {
            sc.remove(p);
            p.sendMessage(Data.prefix + "You left staffchat.");
        } else if (!sc.contains(p)) {
            sc.add(p);
            p.sendMessage(Data.prefix + "You entered staffchat.");
        }
        return true;
    }
}
