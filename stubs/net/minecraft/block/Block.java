// Stand-in for Minecraft 1.12.2's Block (the game is not served by any registry): a block type with one state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    protected final Material field_149764_J; // blockMaterial
    private final IBlockState defaultState = () -> this;

    public Block(Material material) {
        this.field_149764_J = material;
    }

    public IBlockState func_176223_P() { // getDefaultState
        return defaultState;
    }

    public Material func_149688_o(IBlockState state) { // getMaterial
        return field_149764_J;
    }

    public boolean func_149662_c(IBlockState state) { // isOpaqueCube
        return field_149764_J.func_76220_a();
    }

    /**
     * Always false here, even for an ITileEntityProvider, which Forge's Block reports as having
     * one.
     */
    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    /** onBlockActivated: a player used (right-clicked) the block; true when the use did something */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
