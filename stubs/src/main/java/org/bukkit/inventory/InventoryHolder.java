/* Stand-in for the Minecraft server (Bukkit 1.8.8 API): only what StaffTools calls. */
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
