/*
 * Prints a framed block with Data.currentVersion, an author line and an update link. Any sender
 * may see it, console included, if it holds stafftools.versioncheck and gives no arguments.
 */
package me.welrerix.staffmode.main;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class VersionCheck implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
        if(!sender.hasPermission("stafftools.versioncheck")){
            sender.sendMessage(Data.noperm);
            return true;
        }
        if(args.length!=0){
            sender.sendMessage(Data.prefix + "Usage: /versioncheck");
            return true;
        }
        // Each line goes through Utils.c with & color codes; the first and last lines are the same
        // rule, framing the block.
        sender.sendMessage(Utils.c("&f&m-*----------------------------------*-"));
        sender.sendMessage(Utils.c("&eVersion:&7 " + Data.currentVersion));
        sender.sendMessage(Utils.c("&e&oDeveloped by:&7 ExampleDev"));
        sender.sendMessage(Utils.c("&eCheck for latest updates on this link "));
        sender.sendMessage(Utils.c("&7&lhttps://updates.example/plugin"));
        sender.sendMessage(Utils.c("&f&m-*----------------------------------*-"));
        return true;
    }
}
