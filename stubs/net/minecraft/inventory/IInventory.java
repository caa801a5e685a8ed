// Stand-in for Minecraft 1.12.2's IInventory (the game is not served by any registry): numbered item slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_(); // getSizeInventory

    ItemStack func_70301_a(int index); // getStackInSlot

    ItemStack func_70298_a(int index, int count); // decrStackSize

    void func_70299_a(int index, ItemStack stack); // setInventorySlotContents

    default int func_70297_j_() { // getInventoryStackLimit
        return 64;
    }

    default void func_70296_d() { // markDirty
    }
}
