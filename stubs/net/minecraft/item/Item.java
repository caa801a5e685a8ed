// Stand-in for Minecraft 1.12.2's Item (the game is not served by any registry): an item type, registered by name.
package net.minecraft.item;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    protected int field_77777_bU = 64; // maxStackSize

    public int getItemStackLimit(ItemStack stack) {
        return field_77777_bU;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
