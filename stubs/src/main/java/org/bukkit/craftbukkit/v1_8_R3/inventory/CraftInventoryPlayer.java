/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): only what StaffTools calls. */
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots, the hotbar being 0 to 8, and the armour apart: boots, leggings, chestplate, helmet. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public CraftInventoryPlayer() {
        super(36, "container.inventory");
    }

    @Override
    public ItemStack[] getArmorContents() {
        return copies(armor);
    }

    @Override
    public void setArmorContents(ItemStack[] stacks) {
        ItemStack[] set = copies(stacks == null ? new ItemStack[4] : stacks);
        if (set.length != 4) {
            throw new IllegalArgumentException("Expected 4 armour pieces, got " + set.length);
        }
        armor = set;
    }

    @Override
    public ItemStack getHelmet() {
        return armor[3];
    }

    @Override
    public ItemStack getChestplate() {
        return armor[2];
    }

    @Override
    public ItemStack getLeggings() {
        return armor[1];
    }

    @Override
    public ItemStack getBoots() {
        return armor[0];
    }

    /** An empty hand holds air. */
    @Override
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        // Only the index is stored here; on a server the player's client is also told of the new
        // slot.
        heldItemSlot = slot;
    }
}
