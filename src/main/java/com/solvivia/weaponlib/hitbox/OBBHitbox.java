/*
 * Holds one body-part box with a fixed size and a local offset from its entity. update sets the
 * world centre by turning that offset by yaw and pitch. getCorners then spreads the eight corners
 * around that centre using the part matrix from HitboxModelData, so it needs both a centre and a
 * stored matrix.
 */
package com.solvivia.weaponlib.hitbox;

import java.util.UUID;

import net.minecraft.util.math.Vec3d;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector4f;

public class OBBHitbox {
    public HitPart part;
    public Vec3d initialOffset;
    public Vec3d worldCenter;
    public double width;
    public double height;
    public double depth;
    public float yawDegrees;
    public float pitchDegrees;
    public UUID ownerId;

    public OBBHitbox(UUID ownerId, HitPart part, Vec3d initialOffset, double width, double height, double depth) {
        this.ownerId = ownerId;
        this.part = part;
        this.initialOffset = initialOffset;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public void update(Vec3d entityPos, float yawDegrees, float pitchDegrees) {
        this.yawDegrees = yawDegrees;
        this.pitchDegrees = pitchDegrees;
        this.worldCenter = entityPos.func_178787_e(rotateYawPitch(this.initialOffset, yawDegrees, pitchDegrees));
    }

    private Vec3d rotateYawPitch(Vec3d vec, float yawDeg, float pitchDeg) {
        double yaw = Math.toRadians(yawDeg);
        double pitch = Math.toRadians(pitchDeg);

        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);
        // Pitch turns the offset about x first, then yaw turns it about y. At pitch 90, offset
        // (0,0,1) becomes (0,-1,0); at yaw 90 and pitch 0, (1,0,0) becomes about (0,0,1).
        double y1 = vec.field_72448_b * cosPitch - vec.field_72449_c * sinPitch;
        double z1 = vec.field_72448_b * sinPitch + vec.field_72449_c * cosPitch;

        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double x2 = vec.field_72450_a * cosYaw - z1 * sinYaw;
        double z2 = vec.field_72450_a * sinYaw + z1 * cosYaw;

        return new Vec3d(x2, y1, z2);
    }

    public Vec3d[] getCorners() {
        Matrix4f mat = HitboxModelData.getMatrix(ownerId, part);
        if (mat == null || worldCenter == null)
            return new Vec3d[0];

        double hw = width / 2, hh = height / 2, hd = depth / 2;
        Vec3d[] result = new Vec3d[8];
        int i = 0;

        for (int dx = -1; dx <= 1; dx += 2)
            for (int dy = -1; dy <= 1; dy += 2)
                for (int dz = -1; dz <= 1; dz += 2) {
                    Vec3d local = new Vec3d(dx * hw, dy * hh, dz * hd);
                    // With w at 0, the matrix turns and scales each half-size offset without
                    // moving it, so worldCenter alone sets the position.
                    Vector4f v = new Vector4f((float) local.field_72450_a, (float) local.field_72448_b, (float) local.field_72449_c, 0.0f);
                    Matrix4f.transform(mat, v, v);
                    result[i++] = new Vec3d(v.x, v.y, v.z).func_178787_e(worldCenter);
                }

        return result;
    }
}
