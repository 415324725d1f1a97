/*
 * Plugin entry point: on enable it logs to the console, binds each command name to an executor and
 * registers the event listeners. On both enable and disable it takes every online player out of
 * Utils.staffmode and passes them to Utils.disable.
 */
package me.welrerix.staffmode;

import me.welrerix.staffmode.data.Data;
import me.welrerix.staffmode.data.Utils;
import me.welrerix.staffmode.events.CoreListener;
import me.welrerix.staffmode.events.HelpGuiEvt;
import me.welrerix.staffmode.events.HotbarEvents;
import me.welrerix.staffmode.events.SCListener;
import me.welrerix.staffmode.events.StaffListGUI;
import me.welrerix.staffmode.events.ToggleVanish;
import me.welrerix.staffmode.main.Freeze;
import me.welrerix.staffmode.main.KickOut;
import me.welrerix.staffmode.main.Report;
import me.welrerix.staffmode.main.StaffChat;
import me.welrerix.staffmode.main.StaffChatVisibility;
import me.welrerix.staffmode.main.StaffList;
import me.welrerix.staffmode.main.StaffRequest;
import me.welrerix.staffmode.main.Toggler;
import me.welrerix.staffmode.main.VersionCheck;
import me.welrerix.staffmode.main.Warn;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffTools extends JavaPlugin{
	
	@Override
	public void onEnable(){
		Bukkit.getServer().getConsoleSender().sendMessage(Data.en);
		commands();
		register();
		// Covers players already online when the plugin enables, such as after a reload; each one
		// found in Utils.staffmode is removed from it before Utils.disable is called on them.
		for(Player all : Bukkit.getOnlinePlayers()){
			if(Utils.staffmode.contains(all)){
				Utils.staffmode.remove(all);
				Utils.disable(all);
			}
		}
	}
	@Override
	public void onDisable(){
		Bukkit.getServer().getConsoleSender().sendMessage(Data.ds);
		// Same cleanup as on enable, so no online player is left in Utils.staffmode once the
		// plugin stops.
		for(Player all : Bukkit.getOnlinePlayers()){
			if(Utils.staffmode.contains(all)){
				Utils.staffmode.remove(all);
				Utils.disable(all);
			}
		}
	}
	/**
	 * Each name must be declared in the plugin descriptor, since getCommand returns null for an
	 * undeclared name and setExecutor would then throw during enable.
	 */
	void commands() {
		getCommand("staffmode").setExecutor(new Toggler());
		getCommand("staffmodekick").setExecutor(new KickOut());
		getCommand("staff").setExecutor(new StaffList());
		getCommand("staffmodeversion").setExecutor(new VersionCheck());
		getCommand("staffchat").setExecutor(new StaffChat());
		getCommand("request").setExecutor(new StaffRequest());
		getCommand("report").setExecutor(new Report());
		getCommand("freeze").setExecutor(new Freeze());
		getCommand("staffchatv").setExecutor(new StaffChatVisibility());
		getCommand("warn").setExecutor(new Warn());
	}
	/**
	 * Listeners are registered against this plugin instance, so Bukkit unregisters them when the
	 * plugin is disabled.
	 */
	void register() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new CoreListener(), this);
		pm.registerEvents(new SCListener(), this);
		pm.registerEvents(new HotbarEvents(), this);
		pm.registerEvents(new ToggleVanish(), this);
		pm.registerEvents(new StaffListGUI(), this);
		pm.registerEvents(new HelpGuiEvt(), this);
	}
}
