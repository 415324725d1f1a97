/* Stand-in for the Minecraft server (Bukkit 1.8.8 API): only what StaffTools calls. */
package org.bukkit;

public enum Material {
    AIR, STONE, ICE, IRON_BARDING, BOOK, INK_SACK, RECORD_4, CARPET, SKULL_ITEM, EMPTY_MAP, WOOL,
    STAINED_GLASS_PANE, PAPER, IRON_FENCE, CHAINMAIL_CHESTPLATE, STONE_PLATE, WOOD_PLATE
}
