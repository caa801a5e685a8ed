/*
 * Casts a ray from the shooter's eye point along its look vector for range blocks. It returns the
 * nearest entity whose bounding box, grown by 0.3, the ray enters, or null if there is none. The
 * ray is cut short at the first block it hits, so entities beyond that block are not found. All
 * candidates come from one box query that covers the whole ray. For players, the entry point is
 * then stepped inward to pick a body part.
 */
package com.solvivia.weaponlib.render.modern;

import com.solvivia.weaponlib.hitbox.OBB.PlayerHitDetection;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class RaytraceHit {
    public Entity entity;
    /**
     * This is the entry point on the grown box, not on the entity's own box.
     */
    public Vec3d hitVec;
    /**
     * This is never null on a returned result, and it is "unknown" when no sampled point matches a
     * part.
     */
    public String part;
    
    public static RaytraceHit raytraceEntity(World world, EntityLivingBase shooter, double range) {
        Vec3d eyePos = shooter.func_174824_e(1.0F);
        Vec3d lookVec = shooter.func_70040_Z();
        Vec3d end = eyePos.func_178787_e(lookVec.func_186678_a(range));
        
        // First, check for block intersection
        RayTraceResult blockHit = world.func_147447_a(eyePos, end, false, true, false);
        // Without this cut, the entity test would reach through walls up to the full range.
        if (blockHit != null) {
            end = blockHit.field_72307_f;
        }
        
        // Now check for entity intersection
        Entity closestEntity = null;
        Vec3d hitVec = null;
        double closestDist = Double.MAX_VALUE;
        
        // The query box is the shooter's box stretched by the full look vector and grown by 1 on
        // each side, so it covers the whole ray with a margin.
        List<Entity> entities = world.func_72839_b(shooter,
            shooter.func_174813_aQ()
                .func_72321_a(lookVec.field_72450_a * range,
                            lookVec.field_72448_b * range,
                            lookVec.field_72449_c * range)
                .func_186662_g(1.0));
        
        for (Entity entity : entities) {
            if (!entity.func_70067_L()) continue;
            
            AxisAlignedBB aabb = entity.func_174813_aQ().func_186662_g(0.3);
            RayTraceResult intercept = aabb.func_72327_a(eyePos, end);
            
            if (intercept != null) {
                double dist = eyePos.func_72438_d(intercept.field_72307_f);
                // The strict comparison keeps the earlier entity in list order when two are tied.
                if (dist < closestDist) {
                    closestEntity = entity;
                    hitVec = intercept.field_72307_f;
                    closestDist = dist;
                }
            }
        }
        
        if (closestEntity != null && hitVec != null) {
            RaytraceHit result = new RaytraceHit();
            result.entity = closestEntity;
            result.hitVec = hitVec;
            
            // Only players get a body part. Every other entity reports "unknown". The part is the
            // first one the ray meets, walking in 1/32 block steps from where it enters the grown
            // box to where it leaves it.
            if (closestEntity instanceof EntityPlayer) {
                // The exit point comes from tracing backwards from 10 blocks past the entry. For
                // example, a 1.2-wide box crossed straight on gives a depth of 1.2 and at most 39
                // samples, from t = 0 to 38/32.
                Vec3d beyond = hitVec.func_178787_e(lookVec.func_186678_a(10.0));
                Vec3d exit = closestEntity.func_174813_aQ().func_186662_g(0.3).func_72327_a(beyond, hitVec).field_72307_f;
                double depth = hitVec.func_72438_d(exit);
                result.part = "unknown";
                for (double t = 0; t <= depth && result.part.equals("unknown"); t += 1.0 / 32) {
                    result.part = PlayerHitDetection.getHitBodyPart((EntityPlayer) closestEntity, hitVec.func_178787_e(lookVec.func_186678_a(t)));
                }
            } else {
                result.part = "unknown";
            }
            
            return result;
        }
        
        return null;
    }
}
