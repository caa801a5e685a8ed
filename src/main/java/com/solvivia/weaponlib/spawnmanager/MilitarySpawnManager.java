/*
 * Keeps a fixed list of entity spawn slots populated in server worlds and brings killed entities
 * back after a delay, saving pending respawns with the world's data. At the end of each server
 * world tick, every loaded slot that has neither a matching entity nearby nor a queued respawn
 * gets one spawn. Then queued respawns whose wall-clock time has passed are carried out. The death
 * of any entity whose type appears in the slot list queues a respawn at the slot recorded on that
 * entity, or else at the nearest slot of its type. The static respawnAt map is shared by both
 * event handlers and by the NBT read and write methods, so loading saved data replaces the queue.
 */
package com.solvivia.weaponlib.spawnmanager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "mwc")
public class MilitarySpawnManager extends WorldSavedData {
    
    /**
     * Key under which the instance lives in per-world storage; getData and the no-argument
     * constructor both use it.
     */
    private static final String DATA_NAME = "mwc_military_spawns";
    /**
     * These keys are used both in the saved respawn queue and in each spawned entity's own data,
     * so findEntitySpawnPoint can read back the slot that a spawnAt entity came from.
     */
    private static final String TAG_SPAWN_X = "mb_spawn_x";
    private static final String TAG_SPAWN_Y = "mb_spawn_y";
    private static final String TAG_SPAWN_Z = "mb_spawn_z";
    private static final String TAG_ENTITY = "mb_entity_key";
    private static final String TAG_RESPAWN_TIME = "mb_respawn_time";
    private static final String TAG_EQUIPMENT = "mb_equipment";
    
    // Spawn entry class definition
    private static class SpawnEntry {
        /**
         * SpawnEntry keeps Object identity for equals and hashCode, so INIT_DONE tracks each list
         * element separately, even when two elements share a position and type.
         */
        final BlockPos pos;
        final ResourceLocation entityKey;
        
        SpawnEntry(BlockPos pos, ResourceLocation entityKey) {
            this.pos = pos;
            this.entityKey = entityKey;
        }
    }
    
    // RespawnData class definition
    private static class RespawnData {
        /**
         * Wall-clock milliseconds from System.currentTimeMillis, at or after which onWorldTick
         * spawns the entity.
         */
        final long when;
        final ResourceLocation entityKey;
        /**
         * May be null; the write method then leaves TAG_EQUIPMENT out of the saved compound.
         */
        final NBTTagCompound equipmentData;
        
        RespawnData(long when, ResourceLocation entityKey, NBTTagCompound equipmentData) {
            this.when = when;
            this.entityKey = entityKey;
            this.equipmentData = equipmentData;
        }
    }
    
    private static final ResourceLocation SOLDIER_T1     = new ResourceLocation("mwc", "a_military_base_soldier");
    private static final ResourceLocation SOLDIER_T2     = new ResourceLocation("mwc", "a_military_base_soldier_tier2");
    private static final ResourceLocation SOLDIER_HEAVY  = new ResourceLocation("mwc", "a_military_base_soldier_heavy");
    private static final ResourceLocation SOLDIER_SNIPER = new ResourceLocation("mwc", "a_military_base_soldier_sniper");

    private static final ResourceLocation TERRORIST_T1         = new ResourceLocation("mwc", "b_terrorist_tier1");
    private static final ResourceLocation TERRORIST_T2         = new ResourceLocation("mwc", "b_terrorist_tier2");
    private static final ResourceLocation TERRORIST_SNIPER     = new ResourceLocation("mwc", "b_terrorist_sniper");
    private static final ResourceLocation TERRORIST_REMINGTON  = new ResourceLocation("mwc", "b_terrorist_remington");
    private static final ResourceLocation BOSS = new ResourceLocation("mwc", "b_boss");

    /**
     * Several positions appear more than once with the same type. Because respawnAt is keyed by
     * BlockPos, those copies share one queued respawn, while each copy is checked separately by
     * the first-fill pass.
     */
    private static final List<SpawnEntry> SPAWN_SLOTS = Arrays.asList(
        new SpawnEntry(new BlockPos(2753,39,3254), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2787,54,3272), TERRORIST_SNIPER),
        new SpawnEntry(new BlockPos(2791,40,3161), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2794,52,3143), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2812,39,3209), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2813,39,3263), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2834,39,3256), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2842,39,3306), TERRORIST_T1),
        
        new SpawnEntry(new BlockPos(2195,53,3056), SOLDIER_T2),
        new SpawnEntry(new BlockPos(2199,46,3064), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2210,53,3020), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2213,53,3049), SOLDIER_SNIPER),
        new SpawnEntry(new BlockPos(2216,46,3127), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2221,53,3065), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2223,46,3042), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2228,61,3067), SOLDIER_SNIPER),
        new SpawnEntry(new BlockPos(2232,46,3016), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2246,46,3109), SOLDIER_HEAVY),
        new SpawnEntry(new BlockPos(2274,46,3023), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2304,46,3031), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2309,46,3118), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2338,46,3042), SOLDIER_T2),
        new SpawnEntry(new BlockPos(2364,46,3114), SOLDIER_T2),
        new SpawnEntry(new BlockPos(2368,46,3031), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2381,46,3049), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2383,62,3040), SOLDIER_SNIPER),
        new SpawnEntry(new BlockPos(2384,46,3155), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2395,46,3090), SOLDIER_T2),
        new SpawnEntry(new BlockPos(2404,46,3135), SOLDIER_T1),
        new SpawnEntry(new BlockPos(2426,46,3062), SOLDIER_T1),
        
        new SpawnEntry(new BlockPos(2522,43,2973), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2531,48,2975), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2533,48,2979), TERRORIST_SNIPER),
        new SpawnEntry(new BlockPos(2541,43,2974), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2559,43,3390), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2573,35,3096), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2577,35,3094), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2577,35,3101), BOSS),
        new SpawnEntry(new BlockPos(2581,35,3095), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2584,35,3088), TERRORIST_REMINGTON),
        new SpawnEntry(new BlockPos(2600,39,3086), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2611,39,3093), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2617,39,3105), TERRORIST_REMINGTON),
        new SpawnEntry(new BlockPos(2707,46,3312), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2707,46,3344), TERRORIST_REMINGTON),
        new SpawnEntry(new BlockPos(2708,39,3304), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2708,39,3329), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2719,46,3328), TERRORIST_SNIPER),
        new SpawnEntry(new BlockPos(2719,47,2962), TERRORIST_SNIPER),
        new SpawnEntry(new BlockPos(2729,36,2986), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2729,39,3342), TERRORIST_REMINGTON),
        new SpawnEntry(new BlockPos(2736,46,3340), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2741,36,2944), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2741,39,3286), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2750,40,3352), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2753,39,3254), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2757,46,3350), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2768,52,3099), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2769,36,2923), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2773,46,3118), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2786,55,2922), TERRORIST_SNIPER),
        new SpawnEntry(new BlockPos(2787,54,3272), TERRORIST_SNIPER),
        new SpawnEntry(new BlockPos(2790,37,3347), TERRORIST_REMINGTON),
        new SpawnEntry(new BlockPos(2791,40,3161), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2791,43,3350), TERRORIST_SNIPER),
        new SpawnEntry(new BlockPos(2794,52,3143), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2794,59,3067), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2800,31,3356), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2812,39,3209), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2813,39,3263), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2822,40,3349), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2823,36,2998), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2827,40,3066), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2828,37,2982), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2831,37,3010), TERRORIST_REMINGTON),
        new SpawnEntry(new BlockPos(2831,56,3085), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2834,37,2990), TERRORIST_T2),
        new SpawnEntry(new BlockPos(2834,39,3256), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2838,38,3099), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2838,52,3067), TERRORIST_REMINGTON),
        new SpawnEntry(new BlockPos(2842,39,3306), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2852,36,3019), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2854,36,2938), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2862,54,2910), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2871,38,3076), TERRORIST_T1),
        new SpawnEntry(new BlockPos(2872,36,2967), TERRORIST_T2)
    );
    
    /** pos -> RespawnData */
    private static final Map<BlockPos, RespawnData> respawnAt = new ConcurrentHashMap<>();
    
    public MilitarySpawnManager(String name) { super(name); }
    /**
     * getData creates instances through this form, so they are always registered under DATA_NAME.
     */
    public MilitarySpawnManager() { this(DATA_NAME); }
    
    @Override
    public void func_76184_a(@Nonnull NBTTagCompound nbt) {
        // read
        respawnAt.clear();
        // The queue was just cleared, so after this loop respawnAt holds exactly the saved
        // entries. A later entry with the same position overwrites an earlier one.
        NBTTagList spawnList = nbt.func_150295_c("respawnQueue", 10);
        for (int i=0;i<spawnList.func_74745_c();i++) { // func_74745_c() == tagCount()
            NBTTagCompound compound = spawnList.func_150305_b(i);
            BlockPos pos = new BlockPos(
                compound.func_74762_e(TAG_SPAWN_X),
                compound.func_74762_e(TAG_SPAWN_Y),
                compound.func_74762_e(TAG_SPAWN_Z)
            );
            long when = compound.func_74763_f(TAG_RESPAWN_TIME);
            // The key is rebuilt from the string that the write method stores with
            // ResourceLocation.toString.
            ResourceLocation entityKey = new ResourceLocation(compound.func_74779_i(TAG_ENTITY));
            NBTTagCompound equipmentData = compound.func_74775_l(TAG_EQUIPMENT);
            
            respawnAt.put(pos, new RespawnData(when, entityKey, equipmentData));
        }
    }
    
    @Nonnull
    @Override
    public NBTTagCompound func_189551_b(@Nonnull NBTTagCompound compound) {
        // write
        NBTTagList spawnList = new NBTTagList();
        // Each queued respawn becomes one compound holding three int coordinates, the entity key
        // string, the optional equipment tag and the due time.
        for (Map.Entry<BlockPos, RespawnData> entry : respawnAt.entrySet()) {
            NBTTagCompound spawnCompound = new NBTTagCompound();
            BlockPos pos = entry.getKey();
            RespawnData data = entry.getValue();
            
            spawnCompound.func_74768_a(TAG_SPAWN_X, pos.func_177958_n());
            spawnCompound.func_74768_a(TAG_SPAWN_Y, pos.func_177956_o());
            spawnCompound.func_74768_a(TAG_SPAWN_Z, pos.func_177952_p());
            spawnCompound.func_74778_a(TAG_ENTITY, data.entityKey.toString());
            // Respawns queued by onLivingDeath carry null equipment, so their compounds have no
            // equipment entry.
            if (data.equipmentData != null) {
                spawnCompound.func_74782_a(TAG_EQUIPMENT, data.equipmentData);
            }
            spawnCompound.func_74772_a(TAG_RESPAWN_TIME, data.when);
            
            spawnList.func_74742_a(spawnCompound); // func_74742_a == appendTag()
        }
        compound.func_74782_a("respawnQueue", spawnList);
        return compound;
    }
    
    // Get or create world data
    private static MilitarySpawnManager getData(WorldServer world) {
        // Looks up the saved instance in the world's per-world storage. If none exists, a fresh
        // empty one is registered under DATA_NAME, so later calls return the same object and it is
        // saved with the world.
        MilitarySpawnManager data = (MilitarySpawnManager) world.func_175693_T() // getPerWorldStorage
            .func_75742_a(MilitarySpawnManager.class, DATA_NAME); // loadData
        if (data == null) {
            data = new MilitarySpawnManager();
            world.func_175693_T().func_75745_a(DATA_NAME, data); // setData
        }
        return data;
    }
    
    /**
     * Slots already handled by the first-fill pass. Entries are added and never removed in this
     * class, so each slot is filled at most once while the class is loaded, across all worlds.
     */
    private static final Set<SpawnEntry> INIT_DONE = ConcurrentHashMap.newKeySet();
    
    /**
     * Server worlds, end of each tick: fills each loaded slot once, then carries out the queued
     * respawns whose time has come.
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only the END phase of server worlds gets past this check, so the work runs once per tick
        // for each server world.
        if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer)) return;
        WorldServer world = (WorldServer) event.world;
        // Loading the data reads the saved queue into respawnAt.
        MilitarySpawnManager data = getData(world);
        
        for (SpawnEntry se : SPAWN_SLOTS) {
            // Slots whose block is not loaded are skipped without being marked, so they are
            // retried on later ticks until that area loads.
            if (INIT_DONE.contains(se) || !world.func_175667_e(se.pos)) continue; // isBlockLoaded
            // A slot spawns only when no entity of its type is inside hasEntityAt's box and no
            // respawn is queued there (0 means none is queued). Either way the slot is then marked
            // done, so an occupied slot is not checked again.
            if (!hasEntityAt(world, se.pos, se.entityKey) && getRespawnTimeForPos(se.pos) == 0L) {
                spawnAt(world, se.pos, se.entityKey, null);
            }
            INIT_DONE.add(se);
        }
        
        // Due times are wall-clock milliseconds, so pending respawns keep counting down while the
        // server is stopped. They fire on the first tick after the world loads if their time has
        // passed.
        long now = System.currentTimeMillis();
        // ConcurrentHashMap iterators allow removing entries inside the loop. Every due entry
        // spawns once, is removed, and marks the data dirty so the shorter queue gets saved.
        for (Map.Entry<BlockPos, RespawnData> entry : respawnAt.entrySet()) {
            RespawnData respawn = entry.getValue();
            if (respawn.when > now) continue;
            spawnAt(world, entry.getKey(), respawn.entityKey, respawn.equipmentData);
            respawnAt.remove(entry.getKey());
            data.func_76185_a(); // markDirty
        }
    }
    
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Client-side deaths are ignored; the queue is kept only on the server side.
        if (event.getEntityLiving() == null || event.getEntityLiving().field_70170_p.field_72995_K) return; // world.isRemote
        
        Entity ent = event.getEntityLiving();
        // Any entity whose type matches some slot counts, including entities not created by
        // spawnAt; findEntitySpawnPoint then chooses a slot for it.
        if (!isManagedEntity(ent)) return;
        
        // Find which spawn point this entity belongs to
        BlockPos spawnPoint = findEntitySpawnPoint(ent);
        if (spawnPoint == null) return;
        
        // 4 min respawn time (240,000 ms)
        long when = System.currentTimeMillis() + (4 * 60 * 1000);
        
        // Store entity data for respawn
        respawnAt.put(spawnPoint, new RespawnData(when, EntityList.func_191301_a(ent), null));
        // Marking dirty gets the new queue entry written at the next save. The put above replaces
        // any respawn already pending for the same slot.
        getData((WorldServer)ent.field_70170_p).func_76185_a(); // markDirty
    }
    
    // Helper method to find which spawn point an entity should return to
    private static BlockPos findEntitySpawnPoint(Entity entity) {
        ResourceLocation entityType = EntityList.func_191301_a(entity);
        if (entityType == null) return null;
        
        // Check if entity has spawn location data (written by spawnAt)
        NBTTagCompound data = entity.getEntityData();
        // Entities made by spawnAt carry their slot coordinates in their own data, so they return
        // to their exact slot.
        if (data.func_74764_b(TAG_SPAWN_X) && data.func_74764_b(TAG_SPAWN_Y) && data.func_74764_b(TAG_SPAWN_Z)) { // hasKey
            return new BlockPos(
                data.func_74762_e(TAG_SPAWN_X),
                data.func_74762_e(TAG_SPAWN_Y),
                data.func_74762_e(TAG_SPAWN_Z)
            );
        }
        
        // Fallback: find closest spawn point of same type
        BlockPos entityPos = entity.func_180425_c(); // getPosition() -> func_180425_c
        // Otherwise the nearest slot of the same type wins by squared distance. For example, a
        // SOLDIER_SNIPER at (2220,53,3050) is 49+0+1=50 from (2213,53,3049) but 64+64+289=417 from
        // (2228,61,3067), so it returns to the first. On a tie the earlier slot in the list is
        // kept, because only a strictly smaller distance replaces it.
        double minDistance = Double.MAX_VALUE;
        BlockPos closestSpawn = null;
        
        for (SpawnEntry se : SPAWN_SLOTS) {
            if (se.entityKey.equals(entityType)) { // equals() on ResourceLocation
                double distance = se.pos.func_177951_i(entityPos); // distanceSq -> func_177951_i
                if (distance < minDistance) {
                    minDistance = distance;
                    closestSpawn = se.pos;
                }
            }
        }
        
        // Null only when no slot in the list has this type.
        return closestSpawn;
    }
    
    // Helper method to find respawn time for a specific position
    private static long getRespawnTimeForPos(BlockPos pos) {
        RespawnData data = respawnAt.get(pos);
        // Returning 0 for an empty position lets onWorldTick's first-fill pass tell a free slot
        // from one that is waiting to respawn.
        return data != null ? data.when : 0L;
    }
    
    private static void spawnAt(World worldIn, BlockPos p, ResourceLocation entityKey, NBTTagCompound ignored) {
        if (!(worldIn instanceof WorldServer)) return; // server worlds only
        WorldServer world = (WorldServer)worldIn;
        
        // Try to spawn the specific entity type
        Entity e = EntityList.func_188429_b(entityKey, world); // createEntityByIDFromName -> func_188429_b
        // A key from which no entity can be created leaves the slot empty without any error.
        if (e == null) return;
        
        // The entity is centred on the block (x+0.5, z+0.5) at the block's y. It faces a random
        // yaw from 0 up to 360 degrees, with pitch 0.
        e.func_70080_a(p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5, // setLocationAndAngles -> func_70080_a
            world.field_73012_v.nextFloat() * 360F, 0F); // rand -> field_73012_v
        
        // Add spawn tracking data to entity
        NBTTagCompound data = e.getEntityData();
        // These tags are what findEntitySpawnPoint reads on death; they are written before the
        // entity enters the world.
        data.func_74768_a(TAG_SPAWN_X, p.func_177958_n());
        data.func_74768_a(TAG_SPAWN_Y, p.func_177956_o());
        data.func_74768_a(TAG_SPAWN_Z, p.func_177952_p());
        data.func_74778_a(TAG_ENTITY, entityKey.toString());
        
        // Only EntityLiving instances get the initial-spawn setup, using the difficulty at the
        // slot with null as the second argument.
        if (e instanceof EntityLiving) {
            ((EntityLiving)e).func_180482_a(world.func_175649_E(p), null); // onInitialSpawn -> func_180482_a, getDifficultyForLocation -> func_175649_E
        }
        
        world.func_72838_d(e); // spawnEntity -> func_72838_d
        System.out.println("[MSM] Entity spawned: " + e);
    }
    
    private static boolean isManagedEntity(Entity e) {
        ResourceLocation key = EntityList.func_191301_a(e); // getKey -> func_191301_a
        if (key == null) return false;
        
        // Scans the whole slot list; this runs for every server-side death of an entity with a
        // registered key.
        for (SpawnEntry se : SPAWN_SLOTS) {
            if (se.entityKey.equals(key)) return true; // equals() on ResourceLocation
        }
        return false;
    }
    
    private static boolean hasEntityAt(World world, BlockPos p, ResourceLocation entityKey) {
        // The box reaches 2 blocks each way from the block's corner. For example, p=(2753,39,3254)
        // gives x 2751..2755, y 37..41 and z 3252..3256, which contains the centred point that
        // spawnAt uses.
        AxisAlignedBB box = new AxisAlignedBB(p.func_177958_n()-2, p.func_177956_o()-2, p.func_177952_p()-2,
                                            p.func_177958_n()+2, p.func_177956_o()+2, p.func_177952_p()+2);
        List<Entity> list = world.func_72872_a(Entity.class, box); // getEntitiesWithinAABB -> func_72872_a
        
        // Only the type has to match, so any entity of that type inside the box counts, whatever
        // slot it came from.
        for (Entity e : list) {
            ResourceLocation key = EntityList.func_191301_a(e);
            if (key != null && key.equals(entityKey)) return true; // equals() on ResourceLocation
        }
        return false;
    }
}
