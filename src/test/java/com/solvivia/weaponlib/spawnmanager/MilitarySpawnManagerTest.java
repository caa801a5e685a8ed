/*
 * Drives MilitarySpawnManager through a fixture server and reads its saved state back as NBT. The
 * first tick fills every soldier slot once and a second tick adds none. A killed soldier's slot is
 * queued for respawn 240 seconds after its death. A due queue entry spawns while a later one
 * waits, and the death of an entity under an unlisted key queues nothing. Both tests end by
 * reading an empty compound into the manager.
 */
package com.solvivia.weaponlib.spawnmanager;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.solvivia.GameFixture;
import host.PlainMob;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class MilitarySpawnManagerTest {
    @BeforeClass
    public static void start() {
        GameFixture.startMod();
        // Registers the civilian key to PlainMob so the second test can kill an entity whose key
        // matches no soldier slot.
        EntityList.register(new ResourceLocation("mwc", "civilian"), PlainMob::new);
    }

    static List<PlainMob> mobs(World w) {
        // Keeps only PlainMob entities from the world's entity list; the soldiers and the civilian
        // are all PlainMob in these tests.
        return w.field_72996_f.stream().filter(e -> e instanceof PlainMob).map(e -> (PlainMob) e).collect(Collectors.toList());
    }

    static MilitarySpawnManager data(World w) {
        // Looks up the manager instance held in the world's map storage under the name
        // mwc_military_spawns.
        return (MilitarySpawnManager) w.func_175693_T().func_75742_a(MilitarySpawnManager.class, "mwc_military_spawns");
    }

    static NBTTagList queue(MilitarySpawnManager d) {
        // Writes the manager into a fresh compound and takes its respawnQueue list of compounds
        // (tag type 10); if the list is missing, an empty list comes back.
        return d.func_189551_b(new NBTTagCompound()).func_150295_c("respawnQueue", 10);
    }

    /**
     * Builds a queue entry in the shape the manager saves: slot coordinates, entity key and
     * respawn time in milliseconds, with y fixed at 64 and z at 7.
     */
    static NBTTagCompound entry(int x, String key, long when) {
        NBTTagCompound e = new NBTTagCompound();
        e.func_74768_a("mb_spawn_x", x);
        e.func_74768_a("mb_spawn_y", 64);
        e.func_74768_a("mb_spawn_z", 7);
        e.func_74778_a("mb_entity_key", key);
        e.func_74772_a("mb_respawn_time", when);
        return e;
    }

    @Test
    public void fillsEachSlotOnceAndSavesAKilledSoldiersRespawn() throws Exception {
        // INIT_DONE is a static set, so its contents last across tests in one JVM; it is emptied
        // by reflection before the first tick.
        Field done = MilitarySpawnManager.class.getDeclaredField("INIT_DONE");
        done.setAccessible(true);
        ((Set<?>) done.get(null)).clear();
        new MilitarySpawnManager().func_76184_a(new NBTTagCompound());
        WorldServer w = GameFixture.serverWorld();
        w.func_73046_m().func_71190_q();
        List<PlainMob> mobs = mobs(w);
        Set<BlockPos> slots = new HashSet<>();
        PlainMob boss = null;
        for (PlainMob m : mobs) {
            NBTTagCompound tags = m.getEntityData();
            BlockPos slot = new BlockPos(tags.func_74762_e("mb_spawn_x"), tags.func_74762_e("mb_spawn_y"), tags.func_74762_e("mb_spawn_z"));
            slots.add(slot);
            // Each mob stands at its slot block's centre, so subtracting 0.5 from x and z and
            // flooring into a BlockPos gives the slot back, for example x 2577.5 gives 2577.
            assertEquals(new BlockPos(m.field_70165_t - 0.5, m.field_70163_u, m.field_70161_v - 0.5), slot);
            assertEquals(tags.func_74779_i("mb_entity_key"), EntityList.func_191301_a(m).toString());
            if (slot.equals(new BlockPos(2577, 35, 3101))) boss = m;
        }
        // 78 mobs on 78 distinct slots means each slot got exactly one mob.
        assertEquals(78, mobs.size());
        assertEquals(78, slots.size());
        assertEquals(new ResourceLocation("mwc", "b_boss"), EntityList.func_191301_a(boss));
        // A second tick must add no mob, so filled slots are not filled again.
        w.func_73046_m().func_71190_q();
        assertEquals(78, mobs(w).size());

        // Reading the clock before and after the kill lets the check allow for the time the kill
        // took.
        long before = System.currentTimeMillis();
        boss.func_70097_a(DamageSource.field_76377_j, 1000);
        long after = System.currentTimeMillis();
        MilitarySpawnManager d = data(w);
        // Writes the manager out and reads it back, so the queue checked below is the one that
        // survives a save.
        d.func_76184_a(d.func_189551_b(new NBTTagCompound()));
        NBTTagList q = queue(d);
        assertEquals(1, q.func_74745_c());
        NBTTagCompound e = q.func_150305_b(0);
        assertEquals(new BlockPos(2577, 35, 3101), new BlockPos(e.func_74762_e("mb_spawn_x"), e.func_74762_e("mb_spawn_y"), e.func_74762_e("mb_spawn_z")));
        assertEquals("mwc:b_boss", e.func_74779_i("mb_entity_key"));
        long when = e.func_74763_f("mb_respawn_time");
        // A death at time t gives a respawn at t + 240000 ms, four minutes later.
        assertTrue(when >= before + 240000 && when <= after + 240000);
        d.func_76184_a(new NBTTagCompound());
    }

    @Test
    public void dueEntrySpawnsAndLeavesQueueUnlistedDeathQueuesNothing() {
        WorldServer w = GameFixture.serverWorld();
        NBTTagList list = new NBTTagList();
        // One entry is a second overdue and must spawn on the next tick; the other is due a minute
        // ahead and must stay queued.
        list.func_74742_a(entry(5, "mwc:b_terrorist_sniper", System.currentTimeMillis() - 1000));
        list.func_74742_a(entry(9, "mwc:b_boss", System.currentTimeMillis() + 60000));
        NBTTagCompound saved = new NBTTagCompound();
        saved.func_74782_a("respawnQueue", list);
        MilitarySpawnManager d = new MilitarySpawnManager();
        d.func_76184_a(saved);
        // Stores this manager under its name so the server tick below finds it in map storage.
        w.func_175693_T().func_75745_a("mwc_military_spawns", d);
        w.func_73046_m().func_71190_q();
        // The due entry at (5, 64, 7) spawns at the block centre (5.5, 64, 7.5).
        List<PlainMob> at = mobs(w).stream().filter(m -> m.field_70165_t == 5.5 && m.field_70163_u == 64 && m.field_70161_v == 7.5).collect(Collectors.toList());
        assertEquals(1, at.size());
        assertEquals(new ResourceLocation("mwc", "b_terrorist_sniper"), EntityList.func_191301_a(at.get(0)));
        assertTrue(mobs(w).stream().noneMatch(m -> m.field_70165_t == 9.5));
        // The civilian key is no slot key, so its death must leave the queue holding only the
        // future entry at x 9.
        PlainMob civ = (PlainMob) EntityList.func_188429_b(new ResourceLocation("mwc", "civilian"), w);
        w.func_72838_d(civ);
        civ.func_70097_a(DamageSource.field_76377_j, 1000);
        NBTTagList q = queue(d);
        assertEquals(1, q.func_74745_c());
        assertEquals(9, q.func_150305_b(0).func_74762_e("mb_spawn_x"));
        d.func_76184_a(new NBTTagCompound());
    }
}
