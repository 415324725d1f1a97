/*
 * Forces another online player out of staffmode, and any sender may do it, console included,
 * because no Player check is made. After the stafftools.staffmodekick permission and the
 * single-name argument are checked, a target missing from Utils.staffmode is refused with a
 * message. Otherwise the target goes to Utils.disable, the same call Toggler makes when a player
 * leaves staffmode on their own.
 */
package me.welrerix.staffmode.main;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickOut implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if(!sender.hasPermission("stafftools.staffmodekick")){
            sender.sendMessage(Data.noperm);
            return true;
        }
        if(args.length != 1){
            sender.sendMessage(Data.prefix + "Usage: /staffmodekick <player>");
            return true;
        }
        Player t = Bukkit.getPlayer(args[0]);
        if(t == null){
            sender.sendMessage(Data.prefix + args[0] + " couldn't be found on the server.");
            return true;
        }
        if(!Utils.staffmode.contains(t)){
            sender.sendMessage(Data.prefix + "It seems like " + t.getName() + " isn't in staffmode..");
            return true;
        }
        Utils.disable(t);
        sender.sendMessage(Data.prefix + "You kicked " + t.getName() + " out of staffmode.");
        return true;
    }
}
