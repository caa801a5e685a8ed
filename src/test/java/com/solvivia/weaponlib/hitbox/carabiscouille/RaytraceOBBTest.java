package com.solvivia.weaponlib.hitbox.carabiscouille;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import org.junit.Test;

public class RaytraceOBBTest {
    @Test
    public void eyeRayHitsTorsoFaceAndPassesOverHead() {
        WorldServer world = GameFixture.serverWorld();
        EntityPlayerMP target = GameFixture.player(world, "ObbTarget", 0.5, 64, 0.5, 0, 0);
        EntityPlayerMP shooter = GameFixture.player(world, "ObbShooter", 0.5, 65.2 - 1.62, 5.5, 180, 0);

        RaytraceOBB.Hit hit = RaytraceOBB.raytraceEntity(world, shooter, 10);
        assertSame(target, hit.entity);
        assertEquals(0.5, hit.hitPos.field_72450_a, 1e-3);
        assertEquals(65.2, hit.hitPos.field_72448_b, 1e-3);
        assertEquals(0.625, hit.hitPos.field_72449_c, 1e-3);

        shooter.func_70080_a(0.5, 66.5 - 1.62, 5.5, 180, 0);
        assertNull(RaytraceOBB.raytraceEntity(world, shooter, 10));
    }
}
