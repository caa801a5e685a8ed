/*
 * Tests whether a ray hits a box given by a center, a full size and a rotation, labelled with a
 * part name. intersectsRay normalizes the direction and moves the ray into the box's frame with
 * the inverse rotation. It then runs a slab test against a box of half the stored size centered at
 * the origin. Constructor inputs are copied.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import net.minecraft.util.math.Vec3d;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class OrientedBoundingBox {
    public Vector3f center;
    public Vector3f size;
    public Quaternionf rotation;
    public String partName;

    public OrientedBoundingBox(String partName, Vector3f center, Vector3f size, Quaternionf rotation) {
        this.partName = partName;
        this.center = new Vector3f(center);
        this.size = new Vector3f(size);
        this.rotation = new Quaternionf(rotation);}
    public boolean intersectsRay(Vec3d rayStart, Vec3d rayDir, double maxDistance) {
        Vector3f start = new Vector3f((float)rayStart.field_72450_a, (float)rayStart.field_72448_b, (float)rayStart.field_72449_c);
        Vector3f dir = new Vector3f((float)rayDir.field_72450_a, (float)rayDir.field_72448_b, (float)rayDir.field_72449_c);
        // A near-zero direction cannot be normalized, so such a ray never hits.
        if (dir.lengthSquared() < 1e-8f) {
            return false;}
        // With a unit direction and a length-preserving rotation, t in the slab test equals world
        // distance, so maxDistance is in blocks.
        dir.normalize();
        // Move the ray into the box's local space so it can be tested as an axis-aligned box
        Vector3f localStart = new Vector3f(start).sub(center);
        Quaternionf invRot = new Quaternionf(rotation).conjugate();
        invRot.transform(localStart);
        Vector3f localDir = new Vector3f(dir);
        invRot.transform(localDir);
        Vector3f halfSize = new Vector3f(size).mul(0.5f);
        return rayAABBIntersection(localStart, localDir, halfSize, maxDistance);}
    // Slab test against a box centered at the origin
    private boolean rayAABBIntersection(Vector3f start, Vector3f dir, Vector3f halfSize, double maxDist) {
        // tMin starts at 0, so only hits ahead of the start count, and a start inside the box
        // counts as a hit at once.
        float tMin = 0.0f;
        float tMax = (float)maxDist;
        for (int i = 0; i < 3; i++) {
            float startComp = getComponent(start, i);
            float dirComp = getComponent(dir, i);
            float sizeComp = getComponent(halfSize, i);
            // A ray parallel to this slab hits only if its start already lies between the two
            // faces.
            if (Math.abs(dirComp) < 1e-8f) {
                if (startComp < -sizeComp || startComp > sizeComp) {
                    return false;}} else {
                // Example: half size 0.5, start -2 and direction 1 give t1 = 1.5 and t2 = 2.5, the
                // entry and exit distances on this axis.
                float t1 = (-sizeComp - startComp) / dirComp;
                float t2 = (sizeComp - startComp) / dirComp;
                if (t1 > t2) {float temp = t1; t1 = t2; t2 = temp;}
                tMin = Math.max(tMin, t1);
                tMax = Math.min(tMax, t2);
                // The entry and exit intervals of all three axes must overlap. Once the latest
                // entry passes the earliest exit, the ray misses.
                if (tMin > tMax) {
                    return false;}}}
        return tMin <= maxDist && tMax >= 0.0f;}
    private float getComponent(Vector3f vec, int index) {
        switch (index) {
            case 0: return vec.x;
            case 1: return vec.y;
            case 2: return vec.z;
            default: return 0.0f;}}}
