/*
 * Sends an online player a warning with a reason and the issuing sender's name, then confirms it
 * to the sender. Console may issue warnings, since only the Player-specific sound is guarded.
 */
package me.welrerix.staffmode.main;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warn implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if(!sender.hasPermission("stafftools.warn")){
            sender.sendMessage(Data.noperm);
            return true;
        }
        // Two arguments at minimum: the target name, then at least one reason word.
        if(args.length < 2){
            sender.sendMessage(Data.prefix + "Usage: /warn <user> <reason>");
            return true;
        }
        Player t = Bukkit.getPlayer(args[0]);
        if(t==null){
            sender.sendMessage(Data.prefix + "That player is offline");
            return true;
        }
        String reason = "";
        int x=0;
        // The first argument is the target and is skipped; the other words are joined with spaces
        // and trimmed, so /warn Bob spam links gives the reason spam links.
        for(String word : args){
            if(x==0)
                x++;
            else
                reason += " "+word;
        }
        reason = reason.trim();
        t.sendMessage(Utils.c("&cYou have been warned by&7 "+sender.getName()+"&c for&7 "+reason));
        t.playSound(t.getLocation(), Sound.NOTE_PLING, 1, 1);
        sender.sendMessage(Data.prefix + "You warned " + t.getName() + " for " + reason +".");
        if(sender instanceof Player)
            ((Player) sender).playSound(((Player) sender).getLocation(), Sound.CLICK, 1, 1);
        return true;
    }
}
