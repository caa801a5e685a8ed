// Stand-in for Minecraft 1.12.2's RayTraceResult (the game is not served by any registry): what a trace hit.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    private final BlockPos blockPos;
    public Type field_72313_a;          // typeOfHit
    public EnumFacing field_178784_b;   // sideHit
    public Vec3d field_72307_f;         // hitVec

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this(Type.BLOCK, hitVec, side, pos);
    }

    /** getBlockPos */
    public BlockPos func_178782_a() {
        return blockPos;
    }
}
