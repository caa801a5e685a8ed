// Stand-in for Minecraft 1.12.2's SPacketUpdateTileEntity (the game is not served by any registry): the server's
// packet with a tile entity's data for the client.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
    private final BlockPos blockPos;
    private final int tileEntityType;
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
        this.blockPos = pos;
        this.tileEntityType = type;
        this.nbt = compound;
    }

    public NBTTagCompound func_148857_g() { // getNbtCompound
        return nbt;
    }
}
