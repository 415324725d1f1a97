/*
 * Lets a player report another online player with a reason and broadcasts the report to everyone
 * holding stafftools.report.receive. A cooldown map keyed by player name blocks another report
 * within 120 seconds of the last accepted one.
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

public class Report implements CommandExecutor {

    /**
     * Maps player names to the System.currentTimeMillis value of their last accepted report;
     * entries are overwritten, never removed.
     */
    private HashMap<String, Long> cd = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(Data.console);
            return true;
        }
        Player p = (Player) sender;
        String u = p.getName();
        // The cooldown runs before the permission and argument checks, so a player on cooldown
        // sees only the wait message.
        if(this.cd.containsKey(u)){
            int timer = 120; //Seconds
            // Both times are truncated to whole seconds before subtracting: a last report at
            // 10,900 ms and now 70,100 ms gives 10 + 120 - 70 = 60 seconds left; zero or less lets
            // the report through.
            long left = (((this.cd.get(u)) / 1000) + timer - (System.currentTimeMillis() / 1000));
            if(left > 0){
                p.sendMessage(Data.prefix + "You must wait " + ChatColor.RED + left + ChatColor.GRAY + " second(s) until you can report.");
                return true;
            }
        }
        if(!p.hasPermission("stafftools.report")){
            p.sendMessage(Data.noperm);
            return true;
        }
        if(args.length < 2){
            p.sendMessage(Data.prefix + "Usage: /" + label + " <user> <reason>");
            return true;
        }
        Player t = Bukkit.getPlayer(args[0]);
        if(t == null){
            p.sendMessage(Data.prefix + "Couldn't find " + args[0] + ".");
            return true;
        }
        if(t == p){
            p.sendMessage(Data.prefix + "You can't report yourself!");
            return true;
        }
        if(t != null && t != p){
            if(p.hasPermission("stafftools.report")){
                String reason = "";
                int x=0;
                // Skips the first argument, the target name, and joins the rest with spaces: args
                // Bob fly hacking builds " fly hacking", and trim then drops the leading space.
                for(String word : args){
                    if(x==0)
                        x++;
                    else
                        reason += " "+word;
                }
                reason = reason.trim();
                p.sendMessage(Utils.c("&aYou reported&7 " + t.getName() + "&a for:&7 " + reason +"&a."));
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 1, 1);
                // The timestamp is stored only once a report is accepted, so rejected attempts
                // start no cooldown.
                this.cd.put(p.getName(), System.currentTimeMillis());
                for(Player staff: Bukkit.getOnlinePlayers()){
                    if(staff.hasPermission("stafftools.report.receive")){
                        staff.sendMessage(Utils.c("&8[&aReport&8]&c "+p.getName()+" &7has reported&c "+t.getName()+"&7 for&a "+reason+"&7."));
                        staff.playSound(staff.getLocation(), Sound.NOTE_PLING, 1, 1);
                    }
                }
            }
        }
        return true;
    }
}
