/*
 * Switches the sending player into or out of staffmode: a player absent from Utils.staffmode goes
 * through Utils.enable, and one present goes through Utils.disable. Console senders, players
 * without stafftools.toggle and any extra argument are turned away first, so the state changes
 * only on the bare /staffmode.
 */
package me.welrerix.staffmode.main;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Toggler implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Data.console);
            return true;
        }
        if (!sender.hasPermission("stafftools.toggle")) {
            sender.sendMessage(Data.noperm);
            return true;
        }
        if (args.length != 0) {
            sender.sendMessage(Data.prefix + "Incorrect usage, please use: /staffmode");
            return true;
        }

        Player p = (Player) sender;
        if (!Utils.staffmode.contains(p)) {
            Utils.enable(p);
        } else if (Utils.staffmode.contains(p)) {
            Utils.disable(p);
        }
        return true;
    }
}
