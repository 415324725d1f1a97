/*
 * Builds one world-particles packet from a location and writes it to each online player's
 * connection, so every receiver is sent the same packet object.
 */
package me.welrerix.hub.others.particleapi;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ParticleAPI {

	/**
	 * Sends the particles at the location to every online player.
	 */
	public static void sendParticle(EnumParticle type, Location loc, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		// The location's double coordinates are narrowed to floats because the packet constructor
		// takes floats.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(type, true, (float) loc.getX(), (float) loc.getY(), (float) loc.getZ(), offsetX, offsetY, offsetZ, speed, count);
		for (Player all : Bukkit.getOnlinePlayers()) {
			((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
