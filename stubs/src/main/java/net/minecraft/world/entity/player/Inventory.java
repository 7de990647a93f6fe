// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** Puts the stack in the first empty slot; false when there is none. */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public int getContainerSize() {
        return items.length;
    }

    /** Slot 0 is the selected one: the item in the main hand. */
    public ItemStack getItem(int slot) {
        return items[slot];
    }
}
