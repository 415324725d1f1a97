/* Stand-in for the Minecraft server (CraftBukkit v1_8_R3): only what StaffTools calls. */
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    /**
     * Every item stacks to 64 here; the server also caps a stack at the item's own maximum, so
     * tools stack to one.
     */
    private static final int MAX_STACK = 64;
    protected final ItemStack[] items;
    private final String title;

    public CraftInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Stores a copy, as the server does; air leaves the slot empty. */
    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = copy(item);
    }

    /** Fills similar stacks up to 64, then the first empty slots; what does not fit is returned by argument index. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < stacks.length; n++) {
            int left = stacks[n].getAmount();
            for (ItemStack slot : items) {
                if (left > 0 && slot != null && slot.isSimilar(stacks[n]) && slot.getAmount() < MAX_STACK) {
                    int moved = Math.min(left, MAX_STACK - slot.getAmount());
                    slot.setAmount(slot.getAmount() + moved);
                    left -= moved;
                }
            }
            for (int empty = firstEmpty(); left > 0 && empty >= 0; empty = firstEmpty()) {
                items[empty] = copy(stacks[n]);
                items[empty].setAmount(Math.min(left, MAX_STACK));
                left -= items[empty].getAmount();
            }
            if (left > 0) {
                ItemStack rest = copy(stacks[n]);
                rest.setAmount(left);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }

    /** Copies of the slots, so changing the inventory later leaves them as they are. */
    @Override
    public ItemStack[] getContents() {
        return copies(items);
    }

    @Override
    public void setContents(ItemStack[] stacks) {
        if (stacks.length > items.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
        }
        for (int i = 0; i < items.length; i++) {
            items[i] = i < stacks.length ? copy(stacks[i]) : null;
        }
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    static ItemStack copy(ItemStack item) {
        return item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    static ItemStack[] copies(ItemStack[] stacks) {
        ItemStack[] result = new ItemStack[stacks.length];
        for (int i = 0; i < stacks.length; i++) {
            result[i] = copy(stacks[i]);
        }
        return result;
    }
}
