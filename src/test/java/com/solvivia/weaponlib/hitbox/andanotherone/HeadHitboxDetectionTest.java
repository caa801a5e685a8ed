/*
 * Checks which region HeadHitboxDetection.checkHit reports for a mob by the ray's height: head,
 * eye or legs. The eye region follows the mob's pitch. Sprinting widens the head box enough to
 * catch a ray at x 0.38 that misses the mob whether it stands or is airborne. With a
 * LagCompensationManager snapshot, the check uses the position recorded in the snapshot instead of
 * the current one.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;

import host.PlainMob;
import net.minecraft.util.math.Vec3d;
import org.junit.Test;

public class HeadHitboxDetectionTest {
    /**
     * Fires a level ray along z from −5 to 5 at the given x and height; when x is 0 it passes
     * through the mob's centre line.
     */
    private static HeadHitboxDetection.HitboxResult shot(PlainMob mob, double x, double y) {
        return HeadHitboxDetection.checkHit(mob, new Vec3d(x, y, -5), new Vec3d(x, y, 5));
    }

    /**
     * A mob with its feet at y 64, yaw and pitch 0, marked as on the ground to serve as the
     * baseline for the movement cases.
     */
    private static PlainMob standing() {
        PlainMob mob = new PlainMob(GameFixture.serverWorld());
        mob.func_70080_a(0, 64, 0, 0, 0);
        mob.field_70122_E = true;
        return mob;
    }

    @Test
    public void levelShotsFindHeadAndLegs() {
        PlainMob mob = standing();
        // With the feet at 64, the head region catches y 65.8, the eye region catches 65.6 just
        // below it, and the legs catch 64.5.
        assertEquals("HEAD", shot(mob, 0, 65.8).hitType);
        assertEquals("EYE", shot(mob, 0, 65.6).hitType);
        assertEquals("LEGS", shot(mob, 0, 64.5).hitType);
    }

    @Test
    public void eyeTurnsWithTheHeadsPitch() {
        PlainMob mob = standing();
        // With pitch 90 the eye region swings forward, so a ray across x at y 65.2 and z 0.2 finds
        // it, while one at y 65.6 and z −0.2 finds nothing.
        mob.field_70125_A = 90;
        assertEquals("EYE", HeadHitboxDetection.checkHit(mob, new Vec3d(-5, 65.2, 0.2), new Vec3d(5, 65.2, 0.2)).hitType);
        assertNull(HeadHitboxDetection.checkHit(mob, new Vec3d(-5, 65.6, -0.2), new Vec3d(5, 65.6, -0.2)));
        mob.field_70125_A = 20;
        assertEquals("EYE", shot(mob, 0, 65.6).hitType);
        assertEquals("HEAD", shot(mob, 0, 65.75).hitType);
    }

    @Test
    public void movementGrowsBoxesSprintingMost() {
        PlainMob mob = standing();
        assertNull(shot(mob, 0.38, 65.8));
        mob.field_70122_E = false;
        assertNull(shot(mob, 0.38, 65.8));
        // Off the ground, x 0.38 still misses but x 0.3 reaches the head; sprinting makes 0.38
        // reach it too.
        assertEquals("HEAD", shot(mob, 0.3, 65.8).hitType);
        mob.func_70031_b(true);
        assertEquals("HEAD", shot(mob, 0.38, 65.8).hitType);
    }

    @Test
    public void snapshotAnswersForWhereTheEntityWas() {
        PlainMob mob = standing();
        LagCompensationManager.EntitySnapshot snapshot = new LagCompensationManager.EntitySnapshot(mob);
        // The mob moves 10 blocks away after the snapshot; the snapshot check still hits it where
        // it stood, at x 0, while the plain check there misses.
        mob.func_70107_b(10, 64, 0);
        HeadHitboxDetection.HitboxResult hit = HeadHitboxDetection.checkHit(mob, new Vec3d(0, 65.8, -5), new Vec3d(0, 65.8, 5), snapshot);
        assertEquals("HEAD", hit.hitType);
        assertEquals(0, hit.hitPoint.field_72450_a, 0);
        assertNull(shot(mob, 0, 65.8));
    }
}
