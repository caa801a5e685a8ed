/*
 * Checks that DummyEntityPool hands out a living entity carrying a PlayerState's position, yaw,
 * body yaw, sneaking and bounding box. It also checks that a released dummy is handed out again
 * with the next state fully replacing the last one. Sneaking is set on the first player and clear
 * on the second, so a sneak flag left over from reuse would show.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import org.junit.Test;

public class DummyEntityPoolTest {
    @Test
    public void dummyTakesStateAndIsReusedClean() {
        WorldServer world = GameFixture.serverWorld();
        EntityPlayerMP sneaker = GameFixture.player(world, "PoolA", 10.5, 64, -3.5, 90, 10);
        sneaker.func_70095_a(true);
        EntityPlayerMP walker = GameFixture.player(world, "PoolB", -7.5, 70, 2.5, 180, 0);
        DummyEntityPool pool = new DummyEntityPool(0);

        EntityLivingBase dummy = pool.acquire(new PlayerState(sneaker));
        assertAt(dummy, sneaker);
        assertTrue(dummy.func_70093_af());
        // The dummy holds the very same bounding-box object as the player, not a copy of its
        // values.
        assertSame(sneaker.func_174813_aQ(), dummy.func_174813_aQ());

        pool.release(dummy);
        // release returns the dummy to the pool, so the next acquire gives back that same
        // instance.
        assertSame(dummy, pool.acquire(new PlayerState(walker)));
        assertAt(dummy, walker);
        assertFalse(dummy.func_70093_af());
        assertSame(walker.func_174813_aQ(), dummy.func_174813_aQ());

        Vec3d from = new Vec3d(-7.2, 71.65, -5), to = new Vec3d(-7.2, 71.65, 5);
        // The dummy must give the same head-hitbox answer as the player whose state it took; here
        // both rays miss.
        assertNull(HeadHitboxDetection.checkHit(walker, from, to));
        assertNull(HeadHitboxDetection.checkHit(dummy, from, to));
    }

    /**
     * Compares x, y, z, yaw and body yaw exactly, with zero tolerance.
     */
    private static void assertAt(EntityLivingBase dummy, EntityPlayerMP p) {
        assertArrayEquals(new double[]{p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_70177_z, p.field_70761_aq},
                new double[]{dummy.field_70165_t, dummy.field_70163_u, dummy.field_70161_v, dummy.field_70177_z,
                        dummy.field_70761_aq}, 0);
    }
}
