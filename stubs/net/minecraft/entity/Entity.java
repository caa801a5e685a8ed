// Stand-in for Minecraft 1.12.2's Entity (the game is not served by any registry): position, previous position,
// rotation, a bounding box that follows setPosition, and Forge's custom data tag.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;                                  // world
    public double field_70165_t, field_70163_u, field_70161_v;   // posX, posY, posZ
    public double field_70169_q, field_70167_r, field_70166_s;   // prevPosX, prevPosY, prevPosZ
    public float field_70177_z, field_70125_A;                   // rotationYaw, rotationPitch
    public float field_70126_B, field_70127_C;                   // prevRotationYaw, prevRotationPitch
    public boolean field_70122_E;                                // onGround
    public boolean field_70128_L;                                // isDead
    public float field_70130_N = 0.6F;                           // width
    public float field_70131_O = 1.8F;                           // height
    protected UUID field_96093_i = UUID.randomUUID();            // entityUniqueID
    private AxisAlignedBB boundingBox;
    private boolean sneaking;
    private boolean sprinting;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70107_b(0, 0, 0);
    }

    public UUID func_110124_au() { // getUniqueID
        return field_96093_i;
    }

    public String func_70005_c_() { // getName
        // The game gives the custom or translated type name, not the class name.
        return getClass().getSimpleName();
    }

    protected void func_70105_a(float width, float height) { // setSize
        this.field_70130_N = width;
        this.field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** setPosition: moves the entity and its bounding box */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float hw = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - hw, y, z - hw, x + hw, y + field_70131_O, z + hw);
    }

    /** setLocationAndAngles: position, previous position and rotation at once */
    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public AxisAlignedBB func_174813_aQ() { // getEntityBoundingBox
        return boundingBox;
    }

    public float func_70047_e() { // getEyeHeight
        return field_70131_O * 0.85F;
    }

    /** getLookVec: the unit vector of the rotation; yaw 0 looks to +z, a positive pitch looks down */
    public Vec3d func_70040_Z() {
        float yawCos = (float) Math.cos(-field_70177_z * 0.017453292F - (float) Math.PI);
        float yawSin = (float) Math.sin(-field_70177_z * 0.017453292F - (float) Math.PI);
        float pitchCos = -(float) Math.cos(-field_70125_A * 0.017453292F);
        float pitchSin = (float) Math.sin(-field_70125_A * 0.017453292F);
        return new Vec3d(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
    }

    /** getPositionEyes: the eyes, between the previous and current position by partialTicks */
    public Vec3d func_174824_e(float partialTicks) {
        if (partialTicks == 1.0F) return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        return new Vec3d(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e(),
                field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    public Vec3d func_174791_d() { // getPositionVector
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public BlockPos func_180425_c() { // getPosition
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) { // getDistanceSq
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70093_af() { // isSneaking
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) { // setSneaking
        this.sneaking = sneaking;
    }

    public boolean func_70051_ag() { // isSprinting
        return sprinting;
    }

    public void func_70031_b(boolean sprinting) { // setSprinting
        this.sprinting = sprinting;
    }

    public boolean func_70067_L() { // canBeCollidedWith
        return false;
    }

    public boolean func_70089_S() { // isEntityAlive
        return !field_70128_L;
    }

    public void func_70106_y() { // setDead
        field_70128_L = true;
    }

    /** onUpdate: one tick; the previous position and rotation catch up with the current ones */
    public void func_70071_h_() {
        // The game's base tick also handles fire, water, portals and the void; this one does
        // nothing else.
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }

    /** Forge's tag for mods' own data on the entity */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }
}
