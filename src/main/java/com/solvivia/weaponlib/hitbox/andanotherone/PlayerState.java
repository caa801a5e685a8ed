/*
 * Captures every value in the constructor, including the previous position and the bounding box,
 * and keeps them all final. applyToEntity writes position, angles, previous position and the
 * ground flag onto a pooled dummy, then passes this state to the dummy's setState. Sprinting,
 * sneaking and the box are not written as fields, so they reach the dummy only that way, through
 * the getters.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * A player's state at one moment, put on a pooled dummy to test hits against it.
 */
public class PlayerState {
    private final double x, y, z;
    private final double prevX, prevY, prevZ;
    private final float yaw, pitch;
    private final float headYaw, bodyYaw;
    private final boolean sneaking;
    private final boolean sprinting;
    private final boolean onGround;
    private final AxisAlignedBB boundingBox;

    public PlayerState(EntityPlayer player) {
        this.x = player.field_70165_t;
        this.y = player.field_70163_u;
        this.z = player.field_70161_v;
        this.prevX = player.field_70169_q;
        this.prevY = player.field_70167_r;
        this.prevZ = player.field_70166_s;
        this.yaw = player.field_70177_z;
        this.pitch = player.field_70125_A;
        this.headYaw = player.field_70759_as;
        this.bodyYaw = player.field_70761_aq;
        this.sneaking = player.func_70093_af();
        this.sprinting = player.func_70051_ag();
        this.onGround = player.field_70122_E;
        this.boundingBox = player.func_174813_aQ();
    }

    public void applyToEntity(DummyEntityPool.DummyEntity dummy) {
        dummy.func_70080_a(x, y, z, yaw, pitch);
        // Written after the position call, so the captured previous position is what stays on the
        // dummy.
        dummy.field_70169_q = prevX;
        dummy.field_70167_r = prevY;
        dummy.field_70166_s = prevZ;
        dummy.field_70759_as = headYaw;
        dummy.field_70761_aq = bodyYaw;
        dummy.field_70122_E = onGround;
        // Comes last, so the dummy gets the state after its fields are already set.
        dummy.setState(this);
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public AxisAlignedBB getBoundingBox() {
        return boundingBox;
    }
}
