/*
 * Tests a ray against one player's body parts. Each part becomes an OrientedBoundingBox placed at
 * its world position and rotation from PlayerBodyTransforms, with a fixed size for its part type.
 * checkRayCollision returns an empty list unless the player has fresh transforms. Otherwise it
 * runs checkPartHit for seven named parts and sorts the hits by distance, and getFirstHit takes
 * the nearest. Part names here must match those used when the transforms are written, and every
 * step prints progress to standard output.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.Vec3d;

import org.joml.Vector3f;

public class PlayerHitboxSystem {
    public static class HitResult {
        public String partName;
        public Vec3d hitPoint;
        public double distance;
        public HitResult(String partName, Vec3d hitPoint, double distance) {
            this.partName = partName; this.hitPoint = hitPoint; this.distance = distance;}}
    /**
     * These are full sizes in blocks, and OrientedBoundingBox halves them, so the head reaches 0.3
     * from its center.
     */
    private static final Vector3f HEAD_SIZE = new Vector3f(0.6f, 0.6f, 0.6f);
    private static final Vector3f BODY_SIZE = new Vector3f(0.8f, 1.2f, 0.4f);
    private static final Vector3f ARM_SIZE = new Vector3f(0.4f, 1.2f, 0.4f);
    private static final Vector3f LEG_SIZE = new Vector3f(0.4f, 1.2f, 0.4f);
    /**
     * The face box may overlap the head box, so one ray can report both parts.
     */
    private static final Vector3f FACE_SIZE = new Vector3f(0.5f, 0.4f, 0.2f);
    public static List<HitResult> checkRayCollision(String playerName, Vec3d rayStart, Vec3d rayDir, double maxDistance) {
        System.out.println(">>> checkRayCollision for player: " + playerName);
        System.out.println("Ray start: " + rayStart + ", dir: " + rayDir + ", maxDist: " + maxDistance);
        List<HitResult> hits = new ArrayList<>();
        if (!PlayerBodyTransforms.hasValidTransforms(playerName)) {
            System.out.println("No valid transforms found for player: " + playerName);
            return hits;}
        checkPartHit(hits, playerName, "head", HEAD_SIZE, rayStart, rayDir, maxDistance);
        checkPartHit(hits, playerName, "face", FACE_SIZE, rayStart, rayDir, maxDistance);
        checkPartHit(hits, playerName, "body", BODY_SIZE, rayStart, rayDir, maxDistance);
        checkPartHit(hits, playerName, "rightArm", ARM_SIZE, rayStart, rayDir, maxDistance);
        checkPartHit(hits, playerName, "leftArm", ARM_SIZE, rayStart, rayDir, maxDistance);
        checkPartHit(hits, playerName, "rightLeg", LEG_SIZE, rayStart, rayDir, maxDistance);
        checkPartHit(hits, playerName, "leftLeg", LEG_SIZE, rayStart, rayDir, maxDistance);
        System.out.println("Total hits found: " + hits.size());
        // Sorting by distance puts the nearest hit at index 0. The sort is stable, so parts at
        // equal distance keep the order they were tested in.
        hits.sort((a, b) -> Double.compare(a.distance, b.distance));
        return hits;}
    private static void checkPartHit(List<HitResult> hits, String playerName, String partName,
                                     Vector3f size, Vec3d rayStart, Vec3d rayDir, double maxDistance) {
        System.out.println("--> Testing part: " + partName);
        // getTransform creates a missing part with a zero world position and refreshes its time.
        // The zero-position check below is what skips parts that were never written.
        PlayerBodyTransforms.BodyPartTransform transform = PlayerBodyTransforms.getTransform(playerName, partName);
        if (transform == null) {
            System.out.println("No transform found for " + playerName + ":" + partName);
            return;}
        // A position within 0.1 of the origin is treated as never set.
        if (transform.worldPosition.lengthSquared() < 0.01f) {
            System.out.println("Transform position is invalid for " + partName + ", skipping");
            return;}
        System.out.println("Transform position: " + transform.worldPosition + ", rotation: " + transform.worldRotation);
        OrientedBoundingBox obb = new OrientedBoundingBox(partName, transform.worldPosition, size, transform.worldRotation);
        boolean intersects = obb.intersectsRay(rayStart, rayDir, maxDistance);
        System.out.println("Ray intersects with " + partName + "? " + intersects);
        if (intersects) {
            // The reported point ignores where the ray entered the box, so the distance is
            // measured to that point and not to the box surface.
            Vec3d hitPoint = calculateHitPoint(rayStart, rayDir, transform.worldPosition);
            double distance = rayStart.func_72438_d(hitPoint);
            // A distance of zero occurs when the part center lies behind the start, because the
            // projection is clamped so the point falls on rayStart. Such hits are dropped.
            if (distance > 0 && distance <= maxDistance) {
                System.out.println("Hit " + partName + " at " + hitPoint + " (distance=" + distance + ")");
                hits.add(new HitResult(partName, hitPoint, distance));}}}
    // Approximates the hit point as the point on the ray closest to the part's center
    private static Vec3d calculateHitPoint(Vec3d rayStart, Vec3d rayDir, Vector3f partCenter) {
        Vec3d centerVec = new Vec3d(partCenter.x, partCenter.y, partCenter.z);
        Vec3d startToCenter = centerVec.func_178788_d(rayStart);
        // The dot product equals the distance along the ray when rayDir has unit length. For
        // example, a center 3 ahead and 1 to the side, with a unit rayDir, gives a projection of
        // 3.
        double projection = Math.max(0, startToCenter.func_72430_b(rayDir));
        Vec3d result = rayStart.func_178787_e(rayDir.func_186678_a(projection));
        System.out.println("calculateHitPoint -> projection=" + projection + ", result=" + result);
        return result;}
    public static HitResult getFirstHit(String playerName, Vec3d rayStart, Vec3d rayDir, double maxDistance) {
        System.out.println("=== getFirstHit ===");
        System.out.println("playerName: " + playerName);
        List<HitResult> hits = checkRayCollision(playerName, rayStart, rayDir, maxDistance);
        if (hits.isEmpty()) {
            System.out.println("No hits found for " + playerName);
            return null;}
        // Null when nothing was hit; otherwise the nearest part.
        HitResult first = hits.get(0);
        System.out.println("First hit -> part: " + first.partName + ", point: " + first.hitPoint + ", dist: " + first.distance);
        return first;}}
