package com.solvivia.weaponlib.hitbox.carabiscouille;

import net.minecraft.entity.player.EntityPlayer;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class EntityCoordinateConverter implements ICoordinateConverter {
    private final EntityPlayer player;
    /**
     * Both are reused, and toWorld reads whatever the last update() left, so update() must run
     * before the first read.
     */
    private final Matrix4f transform = new Matrix4f();
    private final Quaternionf rotation = new Quaternionf();
    public EntityCoordinateConverter(EntityPlayer player) {
        this.player = player;}
    /**
     * Reads the player's position and body yaw. The transform is the game's player render: to the
     * entity, turned by 180 - body yaw about Y, flipped on X and Y (model y points down), scaled by
     * the player renderer's 0.9375, then 1.501 lower in model space.
     */
    public void update() {
        // Body yaw 0 gives a half turn, and body yaw 90 gives a 90 degree turn.
        float yaw = (float) Math.toRadians(180.0f - player.field_70761_aq);
        transform.identity()
                .translate((float) player.field_70165_t, (float) player.field_70163_u, (float) player.field_70161_v)
                .rotateY(yaw).scale(-1, -1, 1).scale(0.9375f).translate(0, -1.501f, 0);
        // The flip of X and Y is a half turn about Z.
        rotation.identity().rotateY(yaw).rotateZ((float) Math.PI);}
    @Override
    public Vector3f toWorld(Vector3f localPoint) {
        // Returns a new vector each call; the local point is not changed.
        return transform.transformPosition(localPoint, new Vector3f());}
    @Override
    public Quaternionf toWorld(Quaternionf localRotation) {
        // The local rotation is applied first, then the body's.
        return new Quaternionf(rotation).mul(localRotation);}}
