/*
 * Checks RaytraceOBB.raytraceEntity against a server player's oriented part boxes, shooting from
 * the shooter's eye along its look. The shooter's feet sit 1.62 below the wanted eye height, and
 * yaw 180 aims it along −z at the target. After update, EntityCoordinateConverter maps the
 * target's local coordinates to world ones. OBBRegistry holds the target's named boxes, which
 * follow the pose of the client renderer's skin model.
 */
package com.solvivia.weaponlib.hitbox.carabiscouille;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import org.joml.Vector3f;
import org.junit.Test;

public class RaytraceOBBTest {
    @Test
    public void eyeRayHitsTorsoFaceAndPassesOverHead() {
        WorldServer world = GameFixture.serverWorld();
        EntityPlayerMP target = GameFixture.player(world, "ObbTarget", 0.5, 64, 0.5, 0, 0);
        EntityPlayerMP shooter = GameFixture.player(world, "ObbShooter", 0.5, 65.2 - 1.62, 5.5, 180, 0);

        RaytraceOBB.Hit hit = RaytraceOBB.raytraceEntity(world, shooter, 10);
        assertSame(target, hit.entity);
        // The hit lands at eye height 65.2 and z 0.625, which is 0.125 in front of the target's
        // centre at 0.5, on the side facing the shooter.
        assertEquals(0.5, hit.hitPos.field_72450_a, 1e-3);
        assertEquals(65.2, hit.hitPos.field_72448_b, 1e-3);
        assertEquals(0.625, hit.hitPos.field_72449_c, 1e-3);

        EntityCoordinateConverter converter = new EntityCoordinateConverter(target);
        converter.update();
        assertEquals(65.876, converter.toWorld(new Vector3f(0, -0.5f, 0)).y, 1e-3);
        // Raising the eye to 65.95 sends the ray over the head, so nothing is hit.
        shooter.func_70080_a(0.5, 65.95 - 1.62, 5.5, 180, 0);
        assertNull(RaytraceOBB.raytraceEntity(world, shooter, 10));
    }

    @Test
    public void raisedArmTurnsAboutItsShoulder() {
        WorldServer world = GameFixture.serverWorld();
        EntityPlayerMP target = GameFixture.player(world, "ObbArm", 0.5, 64, 0.5, 0, 0);
        EntityPlayerMP shooter = GameFixture.player(world, "ObbArmShooter", 0.17, 65.28 - 1.62, 5.5, 180, 0);
        // The arm has to be posed on the renderer's own model for the target's default skin,
        // because the boxes are built from that model.
        String skin = DefaultPlayerSkin.func_177332_b(target.func_110124_au());
        ModelRenderer arm = Minecraft.func_71410_x().func_175598_ae().getSkinMap().get(skin).func_177087_b().field_178723_h;
        // Posing this shared model changes it for everything that renders with it, so the finally
        // block sets the pitch back to 0.
        arm.field_78795_f = (float) -Math.PI / 2;
        try {
            assertNotNull(RaytraceOBB.raytraceEntity(world, shooter, 10));
            EntityCoordinateConverter converter = new EntityCoordinateConverter(target);
            converter.update();
            // At −π/2 the arm's centre offset (−1, 4, 0) px from its pivot (−5, 2, 0) turns into
            // (−1, 0, −4), giving (−6, 2, −4)/16; the slim arm is one pixel narrower with pivot y
            // 2.5, giving (−5.5, 2.5, −4)/16.
            Vector3f expected = converter.toWorld(skin.equals("slim") ? new Vector3f(-5.5f, 2.5f, -4).div(16) : new Vector3f(-6, 2, -4).div(16));
            LocalOBB box = OBBRegistry.getOBBs(target).stream().filter(n -> n.name.equals("RIGHT_ARM")).findFirst().get().obb;
            assertEquals(0, expected.distance(box.getCenter()), 1e-5);
            // With the arm raised forward, a ray at eye height 64.8 finds no part.
            shooter.func_70080_a(0.17, 64.8 - 1.62, 5.5, 180, 0);
            assertNull(RaytraceOBB.raytraceEntity(world, shooter, 10));
        } finally {
            arm.field_78795_f = 0;
        }
    }
}
