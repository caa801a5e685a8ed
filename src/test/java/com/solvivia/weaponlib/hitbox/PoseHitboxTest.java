/*
 * Checks how captured part matrices become per-part boxes and how model data is recorded for a
 * player. MatrixCapture.capture stores a part's matrix under the player's UUID and a HitPart. An
 * EntityOBBHitboxManager built later for that player reads those captures when updateWithModelPose
 * is called, adding the given offset to each captured position. Parts with no capture, and a
 * server-side player, get boxes whose worldCenter stays null and which have no corners.
 * HitboxModelData.captureModelData reads the pose, head angles and sneaking from the player and
 * model, blending the head angles by the client timer's partial ticks.
 */
package com.solvivia.weaponlib.hitbox;

import static org.junit.Assert.*;

import java.util.UUID;

import com.solvivia.GameFixture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.Vec3d;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class PoseHitboxTest {
    /**
     * Returns the manager's box for the given part, and fails with the part's name when the
     * manager has none.
     */
    private static OBBHitbox box(EntityOBBHitboxManager m, HitPart part) {
        for (OBBHitbox b : m.getHitboxes()) if (b.part == part) return b;
        throw new AssertionError(part);
    }

    @Test
    public void capturedPartsGiveBoxCentresAndCorners() {
        EntityPlayerSP player = GameFixture.client().field_71439_g;
        UUID id = player.func_110124_au();
        ModelPlayer model = new ModelPlayer(0, false);
        model.field_178723_h.field_78795_f = (float) -Math.PI / 2;
        GL11.glLoadIdentity();
        GL11.glTranslatef(1, 2, 3);
        // 0.0625 is one model pixel in blocks, the 1/16 scale the model is rendered at.
        MatrixCapture.capture(model.field_178723_h, 0.0625f, id, HitPart.RIGHT_ARM);
        MatrixCapture.capture(model.field_78116_c, 0.0625f, id, HitPart.HEAD);
        EntityOBBHitboxManager manager = new EntityOBBHitboxManager(player);
        manager.updateWithModelPose(Vec3d.field_186680_a);

        OBBHitbox arm = box(manager, HitPart.RIGHT_ARM);
        // The arm centre is its rotation point (−5, 2, 0)/16 moved by the (1, 2, 3) translation,
        // giving (0.6875, 2.125, 3); the head's rotation point is the origin, so its centre is the
        // bare translation.
        assertEquals(0.6875, arm.worldCenter.field_72450_a, 1e-5);
        assertEquals(2.125, arm.worldCenter.field_72448_b, 1e-5);
        assertEquals(3, arm.worldCenter.field_72449_c, 1e-5);
        assertEquals(new Vec3d(1, 2, 3).toString(), box(manager, HitPart.HEAD).worldCenter.toString());
        Vec3d[] corners = arm.getCorners();
        assertEquals(8, corners.length);
        // Summing the eight corners and scaling by 1/8 must give back the centre, and the per-axis
        // min and max give the box's world extent.
        Vec3d sum = Vec3d.field_186680_a, min = corners[0], max = corners[0];
        for (Vec3d c : corners) {
            sum = sum.func_178787_e(c);
            min = new Vec3d(Math.min(min.field_72450_a, c.field_72450_a), Math.min(min.field_72448_b, c.field_72448_b), Math.min(min.field_72449_c, c.field_72449_c));
            max = new Vec3d(Math.max(max.field_72450_a, c.field_72450_a), Math.max(max.field_72448_b, c.field_72448_b), Math.max(max.field_72449_c, c.field_72449_c));
        }
        assertEquals(0, sum.func_186678_a(0.125).func_72438_d(arm.worldCenter), 1e-5);
        // The 4 x 12 x 4 pixel arm is 0.25 x 0.75 x 0.25 blocks; the −π/2 pitch lays its long side
        // along z, so y spans 0.25 and z spans 0.75.
        assertEquals(0.25, max.field_72448_b - min.field_72448_b, 1e-5);
        assertEquals(0.75, max.field_72449_c - min.field_72449_c, 1e-5);
        // The offset passed to updateWithModelPose is added to the captured position: (1, 2, 3) +
        // (10, 64, −5) = (11, 66, −2).
        manager.updateWithModelPose(new Vec3d(10, 64, -5));
        assertEquals(new Vec3d(11, 66, -2).toString(), box(manager, HitPart.HEAD).worldCenter.toString());

        // A player at yaw 0 (facing +z), drawn as the player render draws it.
        GL11.glLoadIdentity();
        GL11.glRotatef(180, 0, 1, 0);
        GL11.glScalef(-1, -1, 1);
        // A head yaw of 0.5 must turn the face box along with the head.
        model.field_78116_c.field_78796_g = 0.5f;
        MatrixCapture.capture(model.field_78116_c, 0.0625f, id, HitPart.HEAD);
        MatrixCapture.capture(model.field_78116_c, 0.0625f, id, HitPart.FACE);
        manager.updateWithModelPose(Vec3d.field_186680_a);
        // FACE is captured with the head's matrix, and its centre lies 0.2 in front of the head
        // centre along the turned facing direction (−sin 0.5, 0, cos 0.5).
        Vec3d face = box(manager, HitPart.FACE).worldCenter.func_178788_d(box(manager, HitPart.HEAD).worldCenter);
        assertEquals(0, face.func_72438_d(new Vec3d(-Math.sin(0.5), 0, Math.cos(0.5)).func_186678_a(0.2)), 1e-5);

        OBBHitbox torso = box(manager, HitPart.TORSO);
        // TORSO was never captured, so its box has no centre and no corners.
        assertNull(torso.worldCenter);
        assertEquals(0, torso.getCorners().length);

        EntityPlayerMP server = GameFixture.player(GameFixture.serverWorld(), "PoseServer", 0, 64, 0, 0, 0);
        // A capture stored under the server player's UUID is still not used by a manager built for
        // an EntityPlayerMP.
        MatrixCapture.capture(model.field_78116_c, 0.0625f, server.func_110124_au(), HitPart.HEAD);
        EntityOBBHitboxManager serverBoxes = new EntityOBBHitboxManager(server);
        serverBoxes.updateWithModelPose(Vec3d.field_186680_a);
        assertNull(box(serverBoxes, HitPart.HEAD).worldCenter);
    }

    @Test
    public void modelDataKeepsPoseAndBlendsHeadByPartialTicks() {
        Minecraft mc = GameFixture.client();
        EntityPlayerSP player = mc.field_71439_g;
        ModelPlayer model = new ModelPlayer(0, false);
        model.field_178723_h.field_78795_f = -1.2f;
        // Between ticks the head yaw goes from 10 to 20 and the pitch from 0 to 40, so partial
        // ticks of 0.25 give yaw 12.5 and pitch 10.
        player.field_70758_at = 10;
        player.field_70759_as = 20;
        player.field_70127_C = 0;
        player.field_70125_A = 40;
        player.func_70095_a(true);
        // The timer's partial ticks are shared client state, so the old value is restored even if
        // the capture throws.
        float old = mc.field_71428_T.field_194147_b;
        mc.field_71428_T.field_194147_b = 0.25f;
        try {
            HitboxModelData.captureModelData(player, model);
        } finally {
            mc.field_71428_T.field_194147_b = old;
        }
        HitboxModelData.ModelData data = HitboxModelData.getModelData(player.func_110124_au());
        HitboxModelData.Transform arm = data.rightArmTransform;
        // x is the rotation point's x over 16 (−5/16), and y is measured up from the feet as (24 −
        // rotation point y)/16: the arm gives (24 − 2)/16 = 1.375, the leg 0.75 and the head 1.5.
        assertEquals(-0.3125, arm.x, 1e-9);
        assertEquals(1.375, arm.y, 1e-9);
        assertEquals(-1.2f, arm.rotX, 0);
        assertEquals(0.75, data.rightLegTransform.y, 1e-9);
        assertEquals(1.5, data.headTransform.y, 1e-9);
        assertEquals(12.5f, data.headYaw, 1e-5);
        assertEquals(10f, data.headPitch, 1e-5);
        assertTrue(data.sneaking);
    }
}
