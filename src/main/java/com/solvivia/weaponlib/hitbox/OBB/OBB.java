/*
 * Represents an oriented box as a centre, three axis directions and a half-size along each.
 * transform moves the centre and turns the axes through a matrix. intersects runs a
 * separating-axis test against another box, calling isSeparatedOnAxis for each candidate
 * direction.
 */
package com.solvivia.weaponlib.hitbox.OBB;

import net.minecraft.util.math.Vec3d;

import org.lwjgl.util.vector.Vector4f;

public class OBB {
    public Vec3d center;
    public Vec3d[] axes = new Vec3d[3];
    public double[] extents = new double[3];

    public OBB(Vec3d center, Vec3d[] axes, double[] extents) {
        this.center = center;
        // Cloning means later changes to the caller's arrays do not reach this box; the Vec3d
        // entries themselves are shared.
        this.axes  = axes.clone();
        this.extents = extents.clone();

        System.out.println("[OBB] Created OBB:");
        System.out.println("  Center: " + center);
        for (int i = 0; i < 3; i++) {
            System.out.println("  Axis[" + i + "]: " + axes[i] + ", extent: " + extents[i]);
        }
    }

    public void transform(Matrix4f matrix) {
        System.out.println("[OBB] Applying transformation matrix to OBB...");

        Vector4f centerVec = new Vector4f(
                (float) center.field_72450_a,
                (float) center.field_72448_b,
                (float) center.field_72449_c,
                1.0f
        );
        // w is 1 for the centre and 0 for the axes below, so in the homogeneous product only the
        // centre takes the matrix's translation.
        matrix.transform(centerVec);
        center = new Vec3d(centerVec.x, centerVec.y, centerVec.z);
        System.out.println("  Transformed center: " + center);

        for (int i = 0; i < 3; i++) {
            Vector4f axisVec = new Vector4f(
                    (float) axes[i].field_72450_a,
                    (float) axes[i].field_72448_b,
                    (float) axes[i].field_72449_c,
                    0.0f // w = 0 for direction vector
            );
            matrix.transform(axisVec);
            Vec3d newAxis = new Vec3d(axisVec.x, axisVec.y, axisVec.z);
            // The axes are renormalized, so any scale in the matrix is dropped and extents stay as
            // they were. An axis shrunk below squared length 1e-6 becomes zero, and intersects
            // skips it.
            if (newAxis.func_189985_c() < 1e-6) {
                axes[i] = new Vec3d(0, 0, 0);
                System.out.println("  Axis[" + i + "] transformed to zero vector");
            } else {
                axes[i] = newAxis.func_72432_b();
                System.out.println("  Axis[" + i + "] transformed and normalized: " + axes[i]);
            }
        }
    }

    // SAT-based OBB intersection
    public boolean intersects(OBB other) {
        System.out.println("[OBB] Testing intersection between OBBs...");
        // There are fifteen candidates: this box's 3 axes, the other box's 3, then the 9 cross
        // products pairing one axis from each.
        Vec3d[] testAxes = new Vec3d[15];
        System.arraycopy(axes, 0, testAxes, 0, 3);
        System.arraycopy(other.axes, 0, testAxes, 3, 3);

        int index = 6;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                testAxes[index++] = axes[i].func_72431_c(other.axes[j]);
            }
        }

        for (int i = 0; i < 15; i++) {
            Vec3d axis = testAxes[i];
            // A cross product of near-parallel axes is near zero and gives no usable direction, so
            // it is skipped instead of normalized.
            if (axis.func_189985_c() < 1e-6) {
                System.out.println("  Skipping axis[" + i + "] (too small)");
                continue;
            }
            axis = axis.func_72432_b();

            System.out.println("  Testing axis[" + i + "]: " + axis);

            if (isSeparatedOnAxis(axis, other)) {
                System.out.println("  Found separating axis, no intersection.");
                // A single separating axis proves the boxes are disjoint, so testing stops at the
                // first one.
                return false;
            }
        }

        System.out.println("  No separating axis found, intersection confirmed.");
        return true;
    }

    private boolean isSeparatedOnAxis(Vec3d axis, OBB other) {
        double radius1 = 0.0;
        double radius2 = 0.0;

        for (int i = 0; i < 3; i++) {
            // Each radius sums the half-sizes weighted by how far each box axis lines up with the
            // test axis. Example: world-aligned boxes with half-sizes 1 and centres 2.5 apart on x
            // give radii 1 and 1 on the x axis, and 2.5 > 2, so they are separated.
            radius1 += Math.abs(axes[i].func_72430_b(axis)) * extents[i];
            radius2 += Math.abs(other.axes[i].func_72430_b(axis)) * other.extents[i];
        }

        Vec3d d = other.center.func_178788_d(center);
        double distance = Math.abs(d.func_72430_b(axis));

        System.out.println("    Axis: " + axis);
        System.out.println("    Radius1: " + radius1 + ", Radius2: " + radius2);
        System.out.println("    Center distance along axis: " + distance);

        // The test is strictly greater-than, so boxes that just touch count as intersecting.
        return distance > radius1 + radius2;
    }
}
