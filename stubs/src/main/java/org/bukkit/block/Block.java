/* Stand-in for the Minecraft server (Bukkit 1.8.8 API): only what StaffTools calls. */
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();
}
