// Stand-in for Minecraft 1.12.2's Vec3d (the game is not served by any registry): an immutable 3D vector.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0); // ZERO

    public final double field_72450_a; // x
    public final double field_72448_b; // y
    public final double field_72449_c; // z

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.field_72449_c = z == -0.0D ? 0.0D : z;
    }

    /** add */
    public Vec3d func_178787_e(Vec3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    /** subtract */
    public Vec3d func_178788_d(Vec3d v) {
        return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
    }

    /** addVector */
    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    /** scale */
    public Vec3d func_186678_a(double f) {
        return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f);
    }

    /** dotProduct */
    public double func_72430_b(Vec3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    /** crossProduct */
    public Vec3d func_72431_c(Vec3d v) {
        return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b,
                field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c,
                field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }

    /** normalize: a vector shorter than 1e-4 becomes zero */
    public Vec3d func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    /** rotateYaw: turns about the y axis by the angle in radians */
    public Vec3d func_178785_b(float yaw) {
        // This stub uses double-precision Math.cos and Math.sin; the game's rotateYaw uses
        // MathHelper's float lookup table, so results differ slightly.
        double c = Math.cos(yaw), s = Math.sin(yaw);
        return new Vec3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }

    /** lengthVector */
    public double func_72433_c() {
        return Math.sqrt(func_189985_c());
    }

    /** lengthSquared */
    public double func_189985_c() {
        return func_72430_b(this);
    }

    /** distanceTo */
    public double func_72438_d(Vec3d v) {
        return Math.sqrt(func_72436_e(v));
    }

    /** squareDistanceTo */
    public double func_72436_e(Vec3d v) {
        return func_178788_d(v).func_189985_c();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0
                && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field_72450_a, field_72448_b, field_72449_c);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
