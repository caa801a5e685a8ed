/*
 * Checks that part matrices captured from a ModelPlayer become six oriented boxes per player, that
 * the stores holding them do not keep a player alive, and that OBB's own overlap test works. Each
 * pose test first captures matrices with MatrixCaptureHelper and then calls
 * PlayerHitboxManager.updatePlayerHitboxes, so the boxes read back reflect the latest capture.
 * Expected centres are in model space scaled to blocks, where y grows downward: the head sits at
 * −0.25 and the legs at 1.125.
 */
package com.solvivia.weaponlib.hitbox.OBB;

import static org.junit.Assert.*;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.solvivia.GameFixture;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.util.math.Vec3d;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class PartMatrixBoxesTest {
    /**
     * Passes when the two points lie within 1e-5 of each other, so all three components are
     * checked at once.
     */
    private static void assertVec(double x, double y, double z, Vec3d v) {
        assertEquals(0, v.func_72438_d(new Vec3d(x, y, z)), 1e-5);
    }

    /**
     * Builds a cube of half-size 0.5 centred at (x, y, z) and turned by angle radians about z; the
     * axes are the rotated x and y unit vectors and the unchanged z.
     */
    private static OBB box(double x, double y, double z, double angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        return new OBB(new Vec3d(x, y, z), new Vec3d[]{new Vec3d(c, s, 0), new Vec3d(-s, c, 0), new Vec3d(0, 0, 1)},
                new double[]{0.5, 0.5, 0.5});
    }

    @Test
    public void capturedMatricesGiveOrientedPartBoxes() {
        EntityPlayerSP player = GameFixture.client().field_71439_g;
        ModelPlayer model = new ModelPlayer(0, false);
        model.field_178723_h.field_78795_f = (float) -Math.PI / 2;
        GL11.glLoadIdentity();
        GL11.glTranslatef(2, 3, 4);
        // The (2, 3, 4) translation loaded above does not show up in any of the expected centres
        // below.
        MatrixCaptureHelper.captureAllPartMatrices(player, model);
        PlayerHitboxManager.updatePlayerHitboxes(player, model);

        Map<String, OBB> boxes = PlayerHitboxManager.getPlayerHitboxes(player);
        assertEquals(6, boxes.size());
        assertVec(0, -0.25, 0, boxes.get("head").center);
        assertVec(0, 0.375, 0, boxes.get("body").center);
        // The arm pivot (−5, 2, 0)/16 plus the box-centre offset (−1, 4, 0)/16 gives (−0.375,
        // 0.375, 0) at rest; pitching by −π/2 swings the 0.25 downward offset to −0.25 in z,
        // leaving (−0.375, 0.125, −0.25).
        assertVec(-0.375, 0.125, -0.25, boxes.get("rightArm").center);
        assertVec(0.375, 0.375, 0, boxes.get("leftArm").center);
        assertVec(-0.11875, 1.125, 0, boxes.get("rightLeg").center);
        assertVec(0.11875, 1.125, 0, boxes.get("leftLeg").center);
        OBB arm = boxes.get("rightArm");
        // The axes are the columns of a −π/2 turn about x: local y maps to −z, local z maps to +y,
        // and x is unchanged.
        assertVec(1, 0, 0, arm.axes[0]);
        assertVec(0, 0, -1, arm.axes[1]);
        assertVec(0, 1, 0, arm.axes[2]);
        // The leg centres are 0.2375 apart in x, which is less than the 0.25 their half-widths add
        // to, so the boxes overlap.
        assertTrue(boxes.get("rightLeg").intersects(boxes.get("leftLeg")));
        assertFalse(boxes.get("head").intersects(boxes.get("rightLeg")));

        // A sneaking body turns only the body: the head is drawn under the base, not the body.
        model.field_78115_e.field_78795_f = 0.5f;
        MatrixCaptureHelper.captureAllPartMatrices(player, model);
        PlayerHitboxManager.updatePlayerHitboxes(player, model);
        assertVec(0, -0.25, 0, PlayerHitboxManager.getPlayerHitboxes(player).get("head").center);
    }

    @Test
    public void storesLetGoOfAPlayerNothingElseHolds() throws InterruptedException {
        EntityPlayerSP player = new EntityPlayerSP(GameFixture.client().field_71441_e, new GameProfile(UUID.randomUUID(), "Gone"));
        ModelPlayer model = new ModelPlayer(0, false);
        GL11.glLoadIdentity();
        MatrixCaptureHelper.captureAllPartMatrices(player, model);
        PlayerHitboxManager.updatePlayerHitboxes(player, model);
        WeakReference<EntityPlayerSP> ref = new WeakReference<>(player);
        player = null;
        // Garbage collection is only a request, so it is retried up to 50 times with a 10 ms pause
        // before the weak reference must read null.
        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(ref.get());
    }

    @Test
    public void separatingAxisRule() {
        OBB a = box(0, 0, 0, 0);
        // Faces that meet exactly at x = 0.5 count as intersecting, while a 0.01 gap does not.
        assertTrue(a.intersects(box(1, 0, 0, 0)));
        assertFalse(a.intersects(box(1.01, 0, 0, 0)));
        OBB turned = box(1, 1, 0, Math.PI / 4);
        // On the diagonal axis (1, 1)/√2, box a reaches 0.707, while the turned box centred at (1,
        // 1) starts at 1.414 − 0.5 = 0.914, so that axis separates them; centred at (0.8, 0.8) it
        // starts at 0.631 and they overlap.
        assertFalse(a.intersects(turned));
        assertTrue(a.intersects(box(0.8, 0.8, 0, Math.PI / 4)));
    }
}
