/*
 * Toggles whether an online player is in the shared Utils.frozen list, as a /freeze command for
 * players holding stafftools.freeze. The guards run in order: console senders, missing permission,
 * wrong argument count, unknown target, self-target and targets with the bypass permission each
 * end the command with a message. A target already in the list is removed and told so. Otherwise
 * it is added and shown Data.freezeMessage. In both cases the staff member gets a confirmation and
 * a particle burst plays at the target.
 */
package me.welrerix.staffmode.main;

import me.welrerix.hub.others.particleapi.ParticleAPI;
import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;

import net.minecraft.server.v1_8_R3.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Freeze implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Data.console);
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("stafftools.freeze")) {
            p.sendMessage(Data.noperm);
            return true;
        }
        if(args.length != 1){
            p.sendMessage(Data.prefix + "Wrong usage, please use /freeze <user>");
            return true;
        }
        // Bukkit.getPlayer looks only among online players, so a name that is not online lands in
        // the null branch below.
        Player t = Bukkit.getPlayer(args[0]);
        if(t == null){
            p.sendMessage(Data.prefix + "Beep boop. There seems to be an error.");
            p.sendMessage(Data.prefix + Utils.c("&c"+args[0]+" couldn't be found.."));
            return true;
        }
        if(t == p){
            p.sendMessage(Data.prefix + "You can't freeze yourself! >:(");
            return true;
        }
        if(t.hasPermission("stafftools.freeze.bypass")){
            p.sendMessage(Data.prefix + "This player bypasses freeze!");
            return true;
        }
        if(t != null && t != p && !t.hasPermission("stafftools.freeze.bypass")){
            // List membership decides the direction, so running the command twice on the same
            // player alternates between frozen and released; only the particle type differs
            // between the two branches.
            if(Utils.frozen.contains(t)){
                Utils.frozen.remove(t);
                Utils.clearChat(t);
                t.sendMessage(Utils.c("&aYou are no longer frozen."));
                p.sendMessage(Data.prefix + "You unfroze " + t.getName());
                ParticleAPI.sendParticle(EnumParticle.CLOUD, t.getLocation(), 0.5f, 0.5f, 0.5f, 0.07f, 80);
            }
            else if(!Utils.frozen.contains(t)){
                Utils.frozen.add(t);
                Data.freezeMessage(t);
                p.sendMessage(Data.prefix + "You froze " + t.getName());
                ParticleAPI.sendParticle(EnumParticle.FLAME, t.getLocation(), 0.5f, 0.5f, 0.5f, 0.07f, 80);
            }
        }
        return true;
    }
}
