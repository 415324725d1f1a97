/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): only what StaffTools calls. */
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class CraftBlock implements Block {
    private final Material type;

    public CraftBlock(Material type) {
        this.type = type;
    }

    @Override
    public Material getType() {
        return type;
    }
}
