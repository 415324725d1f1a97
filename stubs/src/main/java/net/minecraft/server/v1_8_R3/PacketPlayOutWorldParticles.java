/* Stand-in for the Minecraft server (net.minecraft.server v1_8_R3): only what StaffTools calls. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet {
    private final EnumParticle particle;
    private final float x;
    private final float y;
    private final float z;
    private final int count;

    /**
     * This stub keeps only the type, position and count and ignores the other arguments, unlike
     * the real packet, which sends them all.
     */
    public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z,
            float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
        this.particle = particle;
        this.x = x;
        this.y = y;
        this.z = z;
        this.count = count;
    }

    @Override
    public String toString() {
        return "particle " + particle + " x" + count + " at " + x + " " + y + " " + z;
    }
}
