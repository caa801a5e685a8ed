// Stand-in for Minecraft 1.12.2's World (the game is not served by any registry): blocks (air where none was
// set), tile entities, entities, per-world saved data and the game's queries over them. Everything is loaded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.storage.MapStorage;

public abstract class World {
    public final boolean field_72995_K;                                  // isRemote
    public final Random field_73012_v = new Random();                    // rand
    public final List<Entity> field_72996_f = new ArrayList<>();         // loadedEntityList
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final MapStorage perWorldStorage = new MapStorage();

    protected World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** setBlockState: also replaces the tile entity with the new block's own, if it has one */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state.func_185904_a() == Material.field_151579_a) blocks.remove(pos);
        else blocks.put(pos, state);
        // Even an unchanged state drops and recreates the tile entity here; the game changes
        // nothing and returns false.
        tileEntities.remove(pos);
        if (state.func_177230_c().hasTileEntity(state)) func_175690_a(pos, state.func_177230_c().createTileEntity(this, state));
        return true;
    }

    public boolean func_175623_d(BlockPos pos) { // isAirBlock
        return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }

    public boolean func_175667_e(BlockPos pos) { // isBlockLoaded
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) { // getTileEntity
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity te) { // setTileEntity
        // A null tile entity throws here; the game ignores it.
        te.func_145834_a(this);
        te.func_174878_a(pos);
        tileEntities.put(pos, te);
    }

    /** markBlockRangeForRenderUpdate: asks the renderer to redraw; the stand-in draws nothing */
    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    /**
     * rayTraceBlocks: the first non-air block (as a full cube) that the segment from start to end
     * meets, or null. The three flags (liquids, blocks without a box, last block) are not used.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
                                        boolean returnLastUncollidableBlock) {
        RayTraceResult nearest = null;
        for (BlockPos pos : blocks.keySet()) {
            RayTraceResult hit = new AxisAlignedBB(pos).func_72327_a(start, end);
            if (hit != null && (nearest == null || start.func_72436_e(hit.field_72307_f) < start.func_72436_e(nearest.field_72307_f))) {
                nearest = new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
            }
        }
        return nearest;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB bb) {
        List<Entity> found = new ArrayList<>();
        // Spectators are kept here and in func_72872_a; the game leaves out spectating players in
        // both.
        for (Entity e : field_72996_f) {
            if (e != except && e.func_174813_aQ().func_72326_a(bb)) found.add(e);
        }
        return found;
    }

    /** getEntitiesWithinAABB */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> cls, AxisAlignedBB bb) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (cls.isInstance(e) && e.func_174813_aQ().func_72326_a(bb)) found.add(cls.cast(e));
        }
        return found;
    }

    public boolean func_72838_d(Entity entity) { // spawnEntity
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        return true;
    }

    public DifficultyInstance func_175649_E(BlockPos pos) { // getDifficultyForLocation
        return new DifficultyInstance();
    }

    public MapStorage func_175693_T() { // getPerWorldStorage
        return perWorldStorage;
    }

    /** tick: the game's weather, time and block ticks; the stand-in world has none of them */
    public void func_72835_b() {
    }

    /** updateEntities: ticks every entity, drops the dead ones, then ticks the tickable tile entities */
    public void func_72939_s() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (te instanceof ITickable) ((ITickable) te).func_73660_a();
        }
    }
}
