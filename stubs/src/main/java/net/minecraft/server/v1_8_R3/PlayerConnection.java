/* Stand-in for the Minecraft server (net.minecraft.server v1_8_R3): only what StaffTools calls. */
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    /** The client would draw the packet; here the player keeps a line of it. */
    public void sendPacket(Packet packet) {
        player.getBukkitEntity().receive(packet.toString());
    }
}
