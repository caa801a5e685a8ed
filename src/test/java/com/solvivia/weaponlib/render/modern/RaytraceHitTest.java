/*
 * Checks RaytraceHit.raytraceEntity from a server shooter: which entity it hits, where, and which
 * part name it reports. Players get a part name from where the ray meets them, any other entity
 * gets "unknown", and a block in the way gives null.
 */
package com.solvivia.weaponlib.render.modern;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;

import host.PlainMob;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import org.junit.Test;

public class RaytraceHitTest {
    /**
     * Puts the shooter's eye at height eyeY, at the given x and z −2.5, facing +z with yaw 0 and
     * pitch 0, then traces up to 10 blocks.
     */
    private static RaytraceHit shoot(EntityPlayerMP shooter, double x, double eyeY) {
        shooter.func_70080_a(x, eyeY - 1.62, -2.5, 0, 0);
        return RaytraceHit.raytraceEntity(shooter.field_70170_p, shooter, 10);
    }

    @Test
    public void shotsReportPlayerAndFirstPartMet() {
        WorldServer world = GameFixture.serverWorld();
        EntityPlayerMP target = GameFixture.player(world, "RayTarget", 0.5, 64, 0.5, 180, 0);
        EntityPlayerMP shooter = GameFixture.player(world, "RayShooter", 0, 0, 0, 0, 0);
        RaytraceHit hit = shoot(shooter, 0.5, 65.75);
        assertSame(target, hit.entity);
        assertEquals(-0.1, hit.hitVec.field_72449_c, 1e-6);
        // The target faces −z with yaw 180, so its right side is toward +x and a ray at x 0.875
        // finds the right arm.
        assertEquals("head", hit.part);
        assertEquals("rightArm", shoot(shooter, 0.875, 65.2).part);

        // Looking straight down from above, the first part the ray meets is the head.
        shooter.func_70080_a(0.5, 67 - 1.62, 0.5, 0, 90);
        assertEquals("head", RaytraceHit.raytraceEntity(world, shooter, 10).part);
    }

    @Test
    public void partByHeightOnlyForPlayersAndBlockedByBlocks() {
        WorldServer world = GameFixture.serverWorld();
        GameFixture.player(world, "RayTarget2", 0.5, 64, 0.5, 180, 0);
        EntityPlayerMP shooter = GameFixture.player(world, "RayShooter2", 0, 0, 0, 0, 0);
        String leg = shoot(shooter, 0.5, 64.4).part;
        // The two legs meet on the centre line at x 0.5, so either name is accepted.
        assertTrue(leg, leg.equals("rightLeg") || leg.equals("leftLeg"));

        PlainMob mob = new PlainMob(world);
        mob.func_70107_b(10.5, 64, 0.5);
        world.func_72838_d(mob);
        RaytraceHit mobHit = shoot(shooter, 10.5, 65.75);
        assertSame(mob, mobHit.entity);
        assertEquals("unknown", mobHit.part);

        // This stone fills x 0 to 1, y 65 to 66 and z −1 to 0, across the ray at x 0.5 and y
        // 65.75.
        world.func_175656_a(new BlockPos(0, 65, -1), Blocks.field_150348_b.func_176223_P());
        assertNull(shoot(shooter, 0.5, 65.75));
    }
}
