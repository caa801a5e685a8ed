/*
 * Block registered as mwc:repair_bench. Each placed copy gets a new TileEntityRepairBench, and a
 * right click on it always counts as handled.
 */
package com.solvivia.weaponlib.crafting.repairbench;

import com.solvivia.mwc.MWC;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Holds a TileEntityRepairBench; using it on the server opens the bench's GUI.
 */
public class BlockRepairBench extends Block {
    public BlockRepairBench() {
        super(Material.field_151573_f);
        setRegistryName(MWC.MODID, "repair_bench");
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityRepairBench();
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the server opens the GUI; Forge then builds the container through
        // getServerGuiElement and tells the client, which calls getClientGuiElement.
        if (!world.field_72995_K) {
            player.openGui(MWC.instance, MWC.GUI_REPAIR_BENCH, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        // Returns true on both sides, even on the client where nothing happens here, so the click
        // counts as used everywhere.
        return true;
    }
}
