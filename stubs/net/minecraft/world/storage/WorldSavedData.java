// Stand-in for Minecraft 1.12.2's WorldSavedData (the game is not served by any registry): named data saved with
// a world.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    public final String field_76190_i; // mapName

    public WorldSavedData(String name) {
        this.field_76190_i = name;
    }

    public abstract void func_76184_a(NBTTagCompound nbt); // readFromNBT

    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound); // writeToNBT

    /** markDirty: the game saves the data with the world; the stand-in keeps it in memory only */
    public void func_76185_a() {
    }
}
