/*
 * Checks WeaponHitDetection.performShoot against body-part positions written into
 * PlayerBodyTransforms by player name. The shot goes from the shooter's eye along its look and
 * reports the nearest player part it meets, the distance to that player, and a damage that depends
 * on the part. A block in the way stops the shot, and a client world gives no result.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;
import com.solvivia.GameFixture;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import org.junit.Test;

public class WeaponHitDetectionTest {
    /**
     * Moves the named part of the player's stored transform to the player's x and z at height y,
     * writing into the vector the store returns.
     */
    private static void part(EntityPlayer p, String part, double y) {
        PlayerBodyTransforms.getTransform(p.func_70005_c_(), part).worldPosition
                .set((float) p.field_70165_t, (float) y, (float) p.field_70161_v);
    }

    @Test
    public void nearestPlayerHitWithDamageOfPart() {
        WorldServer world = GameFixture.serverWorld();
        EntityPlayerMP far = GameFixture.player(world, "WhdFar", 100.5, 64, 106.5, 180, 0);
        EntityPlayerMP near = GameFixture.player(world, "WhdNear", 100.5, 64, 103.5, 180, 0);
        // Yaw 0 faces +z, so the shooter at z 100.5 looks down the line through both targets, with
        // its eye at 64 + 1.62 = 65.62.
        EntityPlayerMP shooter = GameFixture.player(world, "WhdShooter", 100.5, 64, 100.5, 0, 0);
        part(far, "head", 65.62);
        part(near, "body", 65.3);
        WeaponHitDetection.ShootResult r = WeaponHitDetection.performShoot(world, shooter, 10);
        assertSame(near, r.hitPlayer);
        assertEquals("body", r.partName);
        // The near player stands at z 103.5, 3 blocks from the shooter, and a body hit is worth
        // 50.
        assertEquals(3.0, r.distance, 1e-3);
        assertEquals(50f, r.damage, 0);

        // Once the near player's parts are cleared, the same ray reaches the far player's head,
        // worth 100.
        PlayerBodyTransforms.clearPlayer("WhdNear");
        r = WeaponHitDetection.performShoot(world, shooter, 10);
        assertSame(far, r.hitPlayer);
        assertEquals(100f, r.damage, 0);

        // Stone at z 105 lies between the shooter and the far player, so the shot returns null.
        world.func_175656_a(new BlockPos(100, 65, 105), Blocks.field_150348_b.func_176223_P());
        assertNull(WeaponHitDetection.performShoot(world, shooter, 10));
    }

    @Test
    public void pitchDownHitsLegPitchUpMissesOverHead() {
        WorldServer world = GameFixture.serverWorld();
        EntityPlayerMP target = GameFixture.player(world, "WhdLegs", 200.5, 64, 203.5, 180, 0);
        // Pitch 20 drops the ray by 3 tan 20° ≈ 1.09 over the 3 blocks, from 65.62 to about 64.53,
        // near the leg at 64.6.
        EntityPlayerMP shooter = GameFixture.player(world, "WhdAim", 200.5, 64, 200.5, 0, 20);
        part(target, "head", 65.9);
        part(target, "rightLeg", 64.6);
        WeaponHitDetection.ShootResult r = WeaponHitDetection.performShoot(world, shooter, 10);
        assertSame(target, r.hitPlayer);
        assertEquals("rightLeg", r.partName);
        // A leg hit is worth 30.
        assertEquals(30f, r.damage, 0);

        // Pitch −20 instead lifts the ray to about 66.71, above the head at 65.9.
        shooter.field_70125_A = -20;
        assertNull(WeaponHitDetection.performShoot(world, shooter, 10));
    }

    @Test
    public void clientWorldLeavesTheShotToTheServer() {
        Minecraft mc = GameFixture.client();
        EntityPlayerSP target = new EntityPlayerSP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "WhdClient"));
        target.func_70080_a(0, 0, 3, 180, 0);
        mc.field_71441_e.func_72838_d(target);
        part(target, "body", 1.62);
        // A target placed in front on the client world still gives null.
        assertNull(WeaponHitDetection.performShoot(mc.field_71441_e, mc.field_71439_g, 10));
    }
}
