/* Stand-in for the Minecraft server (net.minecraft.server v1_8_R3): only what StaffTools calls. */
package net.minecraft.server.v1_8_R3;

public enum EnumParticle {
    FLAME, CLOUD, LAVA
}
