/*
 * Toggles the sending player's membership in the static scv list, after the console,
 * stafftools.scv permission and no-argument checks.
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

public class StaffChatVisibility implements CommandExecutor {

    /**
     * Going by the replies below, being in this synchronized list means staffchat is hidden for
     * that player; each player appears at most once, since add only runs when contains returned
     * false.
     */
    public static List<Player> scv = Collections.synchronizedList(new ArrayList<>());

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Data.console);
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("stafftools.scv")) {
            p.sendMessage(Data.noperm);
            return true;
        }
        if (args.length != 0) {
            p.sendMessage(Data.prefix + "Wrong usage, please use: /scv");
            return true;
        }
        // The first use adds the player, so the starting state, being absent from the list, is the
        // visible one.
        if (!scv.contains(p)) {
            scv.add(p);
            p.sendMessage(Data.prefix + "You can no longer see staffchat");
        } else if (scv.contains(p)) {
            scv.remove(p);
            p.sendMessage(Data.prefix + "You can now see staffchat");
        }

        return true;
    }
}
