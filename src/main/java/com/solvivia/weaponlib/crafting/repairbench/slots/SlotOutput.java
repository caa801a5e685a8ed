/*
 * Makes an output slot that players can only take from. Taking from it tells the bench to spend
 * the inputs behind the repaired armor.
 */
package com.solvivia.weaponlib.crafting.repairbench.slots;

import com.solvivia.weaponlib.crafting.repairbench.TileEntityRepairBench;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotOutput extends SlotItemHandler {
    private final TileEntityRepairBench tile;

    public SlotOutput(IItemHandler itemHandler, int index, int x, int y, TileEntityRepairBench tile) {
        super(itemHandler, index, x, y);
        this.tile = tile;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false; // output cannot be placed into
    }

    /**
     * Materials are spent before the base take handling runs. On the next bench tick the output is
     * rebuilt from whatever inputs remain, or cleared.
     */
    @Override
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        tile.consumeRepairMaterials(); // consume the armor piece and the repair materials
        return super.func_190901_a(player, stack);
    }
}
