package com.solvivia.weaponlib.hitbox;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector4f;

/**
 * Pose-driven hitboxes for one entity, one per body part. A box's worldCenter stays null until a
 * matrix has been captured for its part.
 */
public class EntityOBBHitboxManager {
    private final Entity entity;
    private final List<OBBHitbox> hitboxes = new ArrayList<>();

    public EntityOBBHitboxManager(Entity entity) {
        this.entity = entity;
        UUID ownerId = entity.func_110124_au();

        // Sizes are in blocks. UNKNOWN gets no box. FACE is the only box with an offset: 0.2
        // forward on z, ahead of the head.
        hitboxes.add(new OBBHitbox(ownerId, HitPart.HEAD, new Vec3d(0, 0, 0), 0.5, 0.5, 0.5));
        hitboxes.add(new OBBHitbox(ownerId, HitPart.FACE, new Vec3d(0, 0, 0.2), 0.3, 0.2, 0.1));
        hitboxes.add(new OBBHitbox(ownerId, HitPart.TORSO, new Vec3d(0, 0, 0), 0.5, 0.75, 0.25));
        hitboxes.add(new OBBHitbox(ownerId, HitPart.LEFT_ARM, new Vec3d(0, 0, 0), 0.25, 0.75, 0.25));
        hitboxes.add(new OBBHitbox(ownerId, HitPart.RIGHT_ARM, new Vec3d(0, 0, 0), 0.25, 0.75, 0.25));
        hitboxes.add(new OBBHitbox(ownerId, HitPart.LEFT_LEG, new Vec3d(0, 0, 0), 0.25, 0.75, 0.25));
        hitboxes.add(new OBBHitbox(ownerId, HitPart.RIGHT_LEG, new Vec3d(0, 0, 0), 0.25, 0.75, 0.25));
    }

    /**
     * Only client players are posed. Any other entity leaves every box unchanged. The captured
     * matrices are relative to the player's drawn position, so the interpolated position is added
     * to put each centre in the world.
     */
    public void updateWithModelPose(Vec3d interpolatedPlayerPos) {
        if (!(entity instanceof AbstractClientPlayer)) return;
        AbstractClientPlayer player = (AbstractClientPlayer) entity;
        UUID id = player.func_110124_au();

        for (OBBHitbox box : hitboxes) {
            Matrix4f mat = HitboxModelData.getMatrix(id, box.part);
            // With no captured matrix, the box keeps its previous worldCenter, which is null if
            // none was ever captured.
            if (mat == null) continue;

            // The matrix is affine and never divided by w, so the mean of the eight symmetric
            // corners, each moved by the box's initialOffset, is the matrix applied to that offset.
            // The offset is in the entity's frame (y up, z forward); the part's frame has y down
            // and the face on -z, so its y and z are negated first.
            Vec3d offset = new Vec3d(box.initialOffset.field_72450_a, -box.initialOffset.field_72448_b, -box.initialOffset.field_72449_c);
            Vec3d[] local = computeLocalCorners(box.width, box.height, box.depth);
            Vec3d avg = Vec3d.field_186680_a;
            for (Vec3d p : local) {
                p = p.func_178787_e(offset);
                Vector4f vec = new Vector4f((float) p.field_72450_a, (float) p.field_72448_b, (float) p.field_72449_c, 1f);
                Matrix4f.transform(mat, vec, vec);
                avg = avg.func_178787_e(new Vec3d(vec.x, vec.y, vec.z));
            }
            // Eight corners give a factor of 0.125.
            avg = avg.func_186678_a(1.0 / local.length);
            box.worldCenter = avg.func_178787_e(interpolatedPlayerPos);
        }
    }

    private Vec3d[] computeLocalCorners(double w, double h, double d) {
        double hw = w / 2, hh = h / 2, hd = d / 2;
        return new Vec3d[]{
                new Vec3d(-hw, -hh, -hd), new Vec3d(hw, -hh, -hd), new Vec3d(-hw, hh, -hd), new Vec3d(hw, hh, -hd),
                new Vec3d(-hw, -hh, hd), new Vec3d(hw, -hh, hd), new Vec3d(-hw, hh, hd), new Vec3d(hw, hh, hd)
        };
    }

    private float interpolate(double prev, double current, float partialTicks) {
        return (float) (prev + (current - prev) * partialTicks);
    }

    /**
     * This is the live list, so callers see updates and can change it.
     */
    public List<OBBHitbox> getHitboxes() {
        return hitboxes;
    }
}
