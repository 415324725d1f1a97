/* Stand-in for the Minecraft server (net.minecraft.server v1_8_R3): only what StaffTools calls. */
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer {
    /** Round trip in milliseconds; a player on this machine's loopback answers at once. */
    public int ping;
    public PlayerConnection playerConnection = new PlayerConnection(this);
    private final CraftPlayer bukkitEntity;

    public EntityPlayer(CraftPlayer bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public CraftPlayer getBukkitEntity() {
        return bukkitEntity;
    }
}
