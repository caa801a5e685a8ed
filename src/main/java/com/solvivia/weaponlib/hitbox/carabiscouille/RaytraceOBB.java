/*
 * Finds which living entity a shooter's line of sight hits first, using per-part oriented boxes
 * rather than the entity's plain bounding box. raytraceEntity builds a ray from the shooter's eye
 * along its look vector and cuts it at the first block hit. It gathers nearby entities and asks
 * intersectEntityOBBs for each one's nearest part hit, keeping the hit nearest the eye. Only
 * players can produce hits, and their boxes are rebuilt through OBBRegistry.updatePlayerOBBs right
 * before being tested.
 */
package com.solvivia.weaponlib.hitbox.carabiscouille;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.joml.Vector3f;

public class RaytraceOBB {
    public static class Hit {
        public final Entity entity;
        public final Vec3d hitPos;
        public Hit(Entity entity, Vec3d hitPos) { this.entity = entity; this.hitPos = hitPos;}}
    public static Hit raytraceEntity(World world, EntityLivingBase shooter, double range) {
        Vec3d eyePos = shooter.func_174824_e(1.0f);
        Vec3d lookVec = shooter.func_70040_Z();
        Vec3d end = eyePos.func_178787_e(lookVec.func_186678_a(range));
        RayTraceResult blockHit = world.func_147447_a(eyePos, end, false, true, false);
        // Ending the ray at the block hit means entities behind that block are never reached.
        if (blockHit != null) {end = blockHit.field_72307_f;}
        Entity closestEntity = null; Vec3d closestHit = null;
        double closestDist = Double.MAX_VALUE;
        // Candidates come from the shooter's box stretched along the whole look ray and grown by 1
        // on each side, so anything near the line gets tested.
        List<Entity> entities = world.func_72839_b(shooter,
                shooter.func_174813_aQ().func_72321_a(
                        lookVec.field_72450_a * range,
                        lookVec.field_72448_b * range,
                        lookVec.field_72449_c * range
                ).func_186662_g(1));
        for (Entity entity : entities) {
            if (!(entity instanceof EntityLivingBase)) {continue;}
            Vec3d hit = intersectEntityOBBs((EntityLivingBase) entity, eyePos, end);
            if (hit != null) {
                double dist = eyePos.func_72438_d(hit);
                if (dist < closestDist) {
                    closestEntity = entity; closestHit = hit; closestDist = dist;}}}
        // Null when no entity was hit.
        return (closestEntity != null && closestHit != null) ? new Hit(closestEntity, closestHit) : null;}
    private static Vec3d intersectEntityOBBs(EntityLivingBase entity, Vec3d start, Vec3d end) {
        // OBBs are only registered for players
        if (!(entity instanceof EntityPlayer)) {return null;}
        // Boxes are rebuilt on every test so they match the player's pose at shot time. Among the
        // parts, the hit nearest the start wins.
        OBBRegistry.updatePlayerOBBs((EntityPlayer) entity);
        double closestDist = Double.MAX_VALUE; Vec3d closestHit = null;
        for (NamedOBB named : OBBRegistry.getOBBs((EntityPlayer) entity)) {
            Vector3f[] axes = named.getAxes();
            Vector3f center = named.obb.getCenter();
            Vector3f half = named.obb.getHalfExtents();
            Vec3d result = OBBIntersection.rayIntersectsOBB(start, end, center, axes, half);
            if (result != null) {
                double dist = start.func_72438_d(result);
                if (dist < closestDist) {closestDist = dist; closestHit = result;}}}
        return closestHit;}
    private static Vector3f[][] getOBBAxes(EntityLivingBase entity) {
        return OBBRegistry.getOBBs((EntityPlayer) entity).stream()
                .map(obb -> obb.getAxes()).toArray(Vector3f[][]::new);}}
