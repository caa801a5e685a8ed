// Stand-in for Minecraft 1.12.2's TileEntity (the game is not served by any registry): data held by a block in
// the world, saved under its registered id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> REGISTRY = new HashMap<>();

    protected World field_145850_b;                            // world
    protected BlockPos field_174879_c = BlockPos.field_177992_a; // pos

    /** register */
    public static void func_190560_a(String id, Class<? extends TileEntity> cls) {
        REGISTRY.put(id, cls);
    }

    public void func_145834_a(World world) { // setWorld
        this.field_145850_b = world;
    }

    public BlockPos func_174877_v() { // getPos
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos) { // setPos
        this.field_174879_c = pos;
    }

    /** markDirty: the game flags the chunk for saving; the stand-in saves nothing to disk */
    public void func_70296_d() {
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    /** writeToNBT: throws for a class that was never registered, as the game does */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        String id = null;
        for (Map.Entry<String, Class<? extends TileEntity>> e : REGISTRY.entrySet()) {
            if (e.getValue() == getClass()) id = e.getKey();
        }
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        compound.func_74778_a("id", id);
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public SPacketUpdateTileEntity func_189518_D_() { // getUpdatePacket
        return null;
    }

    public NBTTagCompound func_189517_E_() { // getUpdateTag
        // This calls the overridable writeToNBT, so subclass data is included; the game writes
        // only the id and position.
        return func_189515_b(new NBTTagCompound());
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
    }

    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }
}
