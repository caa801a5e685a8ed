/*
 * Lays out the bench slots directly over the tile's own item handler, so anything put into or
 * taken from a slot changes the tile itself. Below them come the player's 27 main slots and 9
 * hotbar slots. Container indices 0 to 6 equal handler indices 0 to 6, which clicks on output slot
 * 6 rely on.
 */
package com.solvivia.weaponlib.crafting.repairbench;

import com.solvivia.weaponlib.crafting.repairbench.slots.SlotArmor;
import com.solvivia.weaponlib.crafting.repairbench.slots.SlotOutput;
import com.solvivia.weaponlib.crafting.repairbench.slots.SlotPlate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The bench's seven slots at the indices of its item handler, then the player's inventory.
 */
public class ContainerRepairBench extends Container {
    private final TileEntityRepairBench tile;

    public ContainerRepairBench(InventoryPlayer playerInventory, TileEntityRepairBench tile) {
        this.tile = tile;
        ItemStackHandler handler = tile.getItemHandler();
        func_75146_a(new SlotArmor(handler, 0, 26, 17));
        func_75146_a(new SlotItemHandler(handler, 1, 26, 53));
        func_75146_a(new SlotItemHandler(handler, 2, 62, 17));
        func_75146_a(new SlotItemHandler(handler, 3, 62, 53));
        func_75146_a(new SlotPlate(handler, 4, 98, 17));
        func_75146_a(new SlotPlate(handler, 5, 98, 53));
        // The output slot also gets the tile, so taking the result can act on the bench.
        func_75146_a(new SlotOutput(handler, 6, 134, 35, tile));

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory index col + row*9 + 9 covers 9 to 35; for example row 1, col 2 is
                // index 20, drawn at (44, 102).
                func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Within 8 blocks of the bench, as the game's containers do.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The distance is measured to the block's centre, hence the half added to each coordinate.
        BlockPos pos = tile.func_174877_v();
        return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
