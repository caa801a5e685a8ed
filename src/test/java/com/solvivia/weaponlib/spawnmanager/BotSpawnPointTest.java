/*
 * Checks BotSpawnPoint's two spawn gates: a living bot or an unexpired cooldown blocks spawning,
 * and a player counts as nearby only inside a cube of the given radius around the point.
 */
package com.solvivia.weaponlib.spawnmanager;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;
import host.PlainMob;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import org.junit.Test;

public class BotSpawnPointTest {
    @Test
    public void cooldownAndLiveBotGateSpawning() {
        WorldServer w = GameFixture.serverWorld();
        BotSpawnPoint p = new BotSpawnPoint(new BlockPos(100, 64, 100), DimensionType.OVERWORLD);
        assertTrue(p.canSpawnNow(0, w));
        PlainMob bot = new PlainMob(w);
        p.setLivingBot(bot);
        p.updateLastSpawnTime(0);
        // A living bot blocks spawning even long after the last spawn time.
        assertFalse(p.canSpawnNow(50000, w));
        bot.func_70106_y();
        // Once func_70106_y has been called on the bot, only the cooldown counts: with the last
        // spawn at 0, 17999 is still blocked and 18000 is the first allowed time.
        assertFalse(p.canSpawnNow(17999, w));
        assertTrue(p.canSpawnNow(18000, w));
    }

    @Test
    public void playerInsideRadiusCubeIsNearby() {
        WorldServer w = GameFixture.serverWorld();
        BotSpawnPoint p = new BotSpawnPoint(new BlockPos(100, 64, 100), DimensionType.OVERWORLD);
        PlainMob bot = new PlainMob(w);
        // A non-player mob standing on the point does not count, so the first nearby check below
        // still gives false.
        bot.func_70080_a(100.5, 64, 100.5, 0, 0);
        w.func_72838_d(bot);
        GameFixture.player(w, "BotFar", 111, 64, 100, 0, 0);
        // From (100, 64, 100), x 111 is 11 away, outside radius 10; (109, 64, 109) is 9 away on x
        // and z, inside the cube though about 12.7 away in a straight line.
        assertFalse(p.isPlayerNearby(w, 10));
        GameFixture.player(w, "BotNear", 109, 64, 109, 0, 0);
        assertTrue(p.isPlayerNearby(w, 10));
    }
}
