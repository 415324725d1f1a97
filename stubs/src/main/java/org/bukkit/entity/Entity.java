/* Stand-in for the Minecraft server (Bukkit 1.8.8 API): only what StaffTools calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public interface Entity {
    Location getLocation();

    boolean teleport(Location location);

    boolean teleport(Entity destination);

    Entity getPassenger();

    boolean setPassenger(Entity passenger);

    Entity getVehicle();

    UUID getUniqueId();
}
