/* Stand-in for the Minecraft server (Bukkit 1.8.8 API): only what StaffTools calls. */
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL
}
