/*
 * Handles /staff with exactly one subcommand: list opens Utils.staffList, help opens
 * Utils.helpGui, and hide toggles the player in the static hidden list. Each subcommand checks its
 * own permission on top of stafftools.staff.
 */
package me.welrerix.staffmode.main;

import java.util.ArrayList;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffList implements CommandExecutor {

    /**
     * Plain ArrayList of the players who chose hide; each /staff hide flips membership, so a
     * player is in it at most once.
     */
    public static ArrayList<Player> hidden = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Data.console);
            return true;
        }
        if (!sender.hasPermission("stafftools.staff")) {
            sender.sendMessage(ChatColor.RED + "You don't have stafftools.staff");
            return true;
        }
        if (args.length != 1) {
            sender.sendMessage(Data.prefix + "Usage: /staff <list|hide|help>");
            return true;
        }
        Player p = (Player) sender;
        // The three tests are separate ifs matched without regard to case; a subcommand that
        // matches none of them ends the command with no reply.
        if (args.length == 1 && args[0].equalsIgnoreCase("list"))
            if(p.hasPermission("stafftools.list"))
                Utils.staffList(p);
        if (args.length == 1 && args[0].equalsIgnoreCase("help"))
            if(p.hasPermission("stafftools.help"))
                Utils.helpGui(p);
        // Only hide reports a missing permission; list and help return silently without theirs.
        if (args.length == 1 && args[0].equalsIgnoreCase("hide"))
            if (!p.hasPermission("stafftools.list.hide")) {
                p.sendMessage(Data.noperm);
            } else if (args.length == 1 && args[0].equalsIgnoreCase("hide"))
                if (p.hasPermission("stafftools.list.hide")) {
                    if (hidden.contains(p)) {
                        hidden.remove(p);
                        p.sendMessage(Data.prefix + "You were added back to the staff list.");
                    } else if (!hidden.contains(p)) {
                        hidden.add(p);
                        p.sendMessage(Data.prefix + "You were removed from the staff list.");
                    }
                }
        return true;
    }
}
