// Stand-in for Minecraft 1.12.2's WorldSavedData (the game is not served by any registry): named data saved with
// a world.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    public final String field_76190_i; // mapName
    private boolean dirty;

    public WorldSavedData(String name) {
        this.field_76190_i = name;
    }

    public abstract void func_76184_a(NBTTagCompound nbt); // readFromNBT

    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound); // writeToNBT

    public void func_76185_a() { // markDirty
        func_76186_a(true);
    }

    public void func_76186_a(boolean dirty) { // setDirty
        this.dirty = dirty;
    }

    public boolean func_76188_b() { // isDirty
        return dirty;
    }
}
