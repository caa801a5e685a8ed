// Stand-in for Minecraft 1.12.2's AxisAlignedBB (the game is not served by any registry): an axis-aligned box.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
    public final double field_72340_a; // minX
    public final double field_72338_b; // minY
    public final double field_72339_c; // minZ
    public final double field_72336_d; // maxX
    public final double field_72337_e; // maxY
    public final double field_72334_f; // maxZ

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    public AxisAlignedBB(Vec3d min, Vec3d max) {
        this(min.field_72450_a, min.field_72448_b, min.field_72449_c, max.field_72450_a, max.field_72448_b, max.field_72449_c);
    }

    /** contains: strictly inside on every axis */
    public boolean func_72318_a(Vec3d v) {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d
                && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }

    /** intersects */
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a
                && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b
                && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    /** grow: every side moved out by d */
    public AxisAlignedBB func_186662_g(double d) {
        return new AxisAlignedBB(field_72340_a - d, field_72338_b - d, field_72339_c - d,
                field_72336_d + d, field_72337_e + d, field_72334_f + d);
    }

    /** expand: stretched towards the signs of x, y and z */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(0, x), field_72338_b + Math.min(0, y), field_72339_c + Math.min(0, z),
                field_72336_d + Math.max(0, x), field_72337_e + Math.max(0, y), field_72334_f + Math.max(0, z));
    }

    /**
     * calculateIntercept: the point of the segment from a to b on the box's faces nearest a, with
     * the face it lies on, or null when the segment touches no face.
     */
    public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c};
        double[] hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] s = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] d = {b.field_72450_a - s[0], b.field_72448_b - s[1], b.field_72449_c - s[2]};
        EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP},
                {EnumFacing.NORTH, EnumFacing.SOUTH}};
        double best = Double.MAX_VALUE;
        EnumFacing side = null;
        for (int axis = 0; axis < 3; axis++) {
            // This stub skips an axis only when the segment's length along it is exactly zero; the
            // game's version also skips near-zero lengths.
            if (d[axis] == 0) continue;
            for (int k = 0; k < 2; k++) {
                double plane = k == 0 ? lo[axis] : hi[axis];
                double t = (plane - s[axis]) / d[axis];
                if (t < 0 || t > 1 || t >= best) continue;
                boolean inside = true;
                for (int o = 0; o < 3; o++) {
                    if (o == axis) continue;
                    double p = s[o] + d[o] * t;
                    if (p < lo[o] || p > hi[o]) inside = false;
                }
                if (inside) {
                    best = t;
                    side = faces[axis][k];
                }
            }
        }
        if (side == null) return null;
        return new RayTraceResult(a.func_72441_c(d[0] * best, d[1] * best, d[2] * best), side, BlockPos.field_177992_a);
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> "
                + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
