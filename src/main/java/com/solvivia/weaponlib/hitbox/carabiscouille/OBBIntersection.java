package com.solvivia.weaponlib.hitbox.carabiscouille;

import net.minecraft.util.math.Vec3d;

import org.joml.Vector3f;

public class OBBIntersection {
    /**
     * Slab test of the segment from start to end on the box's own axes. Returns the entry point,
     * the start itself when it lies inside the box, or null when the segment misses.
     */
    public static Vec3d rayIntersectsOBB(Vec3d start, Vec3d end, Vector3f center, Vector3f[] axes, Vector3f halfExtents) {
        Vec3d dir = end.func_178788_d(start);
        Vec3d toCenter = new Vec3d(center.x, center.y, center.z).func_178788_d(start);
        float[] half = {halfExtents.x, halfExtents.y, halfExtents.z};
        // t runs along the segment, from 0 at start to 1 at end. A crossing past end counts as a
        // miss.
        double tMin = 0.0, tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            Vec3d axis = new Vec3d(axes[i].x, axes[i].y, axes[i].z);
            // e is the centre's offset from start along this axis; f is the segment's travel along
            // it.
            double e = axis.func_72430_b(toCenter);
            double f = axis.func_72430_b(dir);
            if (Math.abs(f) < 1e-9) {
                // Parallel to this slab: a miss unless the start lies between its planes.
                if (Math.abs(e) > half[i]) {return null;}
                continue;}
            // These are the segment's crossings of the slab's two planes. For example, e = 5, half
            // 1 and f = 10 give 0.4 and 0.6.
            double t1 = (e - half[i]) / f, t2 = (e + half[i]) / f;
            if (t1 > t2) {double temp = t1; t1 = t2; t2 = temp;}
            tMin = Math.max(tMin, t1);
            tMax = Math.min(tMax, t2);
            if (tMin > tMax) {return null;}}
        return start.func_178787_e(dir.func_186678_a(tMin));}}
