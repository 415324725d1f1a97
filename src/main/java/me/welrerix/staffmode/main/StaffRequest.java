/*
 * Sends a player's help request to every online player holding stafftools.requestalerts, in the
 * form /request staff <message>. After the console, permission and argument checks, a 60-second
 * cooldown per name applies before the message is built and broadcast with a sound.
 */
package me.welrerix.staffmode.main;

import java.util.HashMap;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffRequest implements CommandExecutor {

    /**
     * Last request time per player name, in epoch milliseconds; this map belongs to this class
     * alone, so it is separate from the one in Report.
     */
    private HashMap<String, Long> cd = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
        if(!(sender instanceof Player)){
            sender.sendMessage(Data.console);
            return true;
        }
        Player p = (Player) sender;
        if(!p.hasPermission("stafftools.staffrequest")){
            p.sendMessage(Data.noperm);
            return true;
        }
        // At least two arguments are needed: the literal word staff and at least one message word.
        if(args.length < 2){
            p.sendMessage(Data.prefix + "Too little arguments!");
            p.sendMessage(ChatColor.RED + "/request staff <message>");
            return true;
        }
        if(!args[0].equalsIgnoreCase("staff")){
            p.sendMessage(ChatColor.RED + "/request staff <message>");
            return true;
        }
        if(this.cd.containsKey(p.getName())){
            int timer = 60; //Seconds
            // Seconds are truncated before subtracting: a stored 5,400 ms and now 40,900 ms give 5
            // + 60 - 40 = 25 seconds still to wait.
            long left = (((this.cd.get(p.getName())) / 1000) + timer - (System.currentTimeMillis() / 1000));
            if(left > 0){
                p.sendMessage(Utils.c("&cYou must wait &7&l"+left+"&c second(s) to request staff again."));
                return true;
            }
        }
        String request = "";
        int x=0;
        // Drops args[0], the word staff, so the broadcast carries only the message words, each
        // joined by one space.
        for(String word : args){
            if(x==0)
                x++;
            else
                request += " "+word;
        }
        request = request.trim();
        for(Player staff : Bukkit.getOnlinePlayers()){
            if(staff.hasPermission("stafftools.requestalerts")){
                staff.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8(&c&lRequest&8)&7 "+p.getName()+":&c "+request));
                staff.playSound(staff.getLocation(), Sound.NOTE_PLING, 1, 1);
                this.cd.put(p.getName(), System.currentTimeMillis());
            }
        }
        return true;
    }
}
