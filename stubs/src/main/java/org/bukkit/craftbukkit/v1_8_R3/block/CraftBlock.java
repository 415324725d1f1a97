/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): only what StaffTools calls. */
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class CraftBlock implements Block {
    private final Material type;
    private final Location location;

    public CraftBlock(Material type, Location location) {
        this.type = type;
        this.location = location;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }
}
