/*
 * Holds EntitySnapshot, which copies a living entity's position, angles and movement flags once,
 * when it is built, and never changes afterwards.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;

public class LagCompensationManager
{
    /**
     * An entity's state at one moment, for hit tests against where it was.
     */
    public static class EntitySnapshot
    {
        public final Vec3d position;
        public final float headYaw;
        public final float pitch;
        public final float yaw;
        public final boolean sneaking;
        public final boolean sprinting;
        public final boolean onGround;

        public EntitySnapshot(EntityLivingBase entity)
        {
            // A new Vec3d holds the coordinates, so later movement of the entity leaves the
            // snapshot as it was.
            this.position = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
            this.headYaw = entity.field_70759_as;
            this.pitch = entity.field_70125_A;
            this.yaw = entity.field_70761_aq;
            this.sneaking = entity.func_70093_af();
            this.sprinting = entity.func_70051_ag();
            this.onGround = entity.field_70122_E;
        }
    }
}
