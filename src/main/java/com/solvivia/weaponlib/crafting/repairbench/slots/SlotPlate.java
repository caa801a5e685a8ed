/*
 * Limits a plate slot to plates whose tier matches the vest in the vest slot of the same handler.
 * The check compares the vest's percent with a fixed table of plate types, so with no vest present
 * no plate can be inserted.
 */
package com.solvivia.weaponlib.crafting.repairbench.slots;

import com.solvivia.weaponlib.ItemPlate;
import com.solvivia.weaponlib.ItemVest;
import com.solvivia.weaponlib.Plates;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotPlate extends SlotItemHandler {
    
    /**
     * Must equal the bench's vest slot index, since this slot reads the same handler.
     */
    private static final int SLOT_VEST_INPUT = 1;
    
    public SlotPlate(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    /**
     * For example, a vest whose percent is 20 accepts only ArmorplateGrey, and a vest at 25
     * accepts nothing, because no plate maps to 25.
     */
    @Override
    public boolean func_75214_a(ItemStack stack) {
        // First check if it's a plate
        if (!isPlate(stack)) return false;

        // Get the vest stack from the vest input slot
        ItemStack vestStack = getItemHandler().getStackInSlot(SLOT_VEST_INPUT);
        
        // Only allow plates if we have a valid vest
        if (vestStack.func_190926_b() || !(vestStack.func_77973_b() instanceof ItemVest)) {
            return false;
        }
        
        ItemVest vestItem = (ItemVest) vestStack.func_77973_b();
        int vestBlockPercent = vestItem.getPercent(vestStack);
        
        int plateBlockPercent = getPlateBlockPercent(stack);
        
        // Only allow plates that match the vest's block percentage
        return plateBlockPercent == vestBlockPercent;
    }
    
    /**
     * The reverse of the bench's createPlate table. Plates outside the four listed types return -1
     * and so match none of the vest percents from 10 to 40.
     */
    private int getPlateBlockPercent(ItemStack plateStack) {
        if (plateStack.func_77973_b() instanceof ItemPlate) {
            if (plateStack.func_77973_b() == Plates.ArmorplateWhiteKevlar) return 10;
            if (plateStack.func_77973_b() == Plates.ArmorplateGrey) return 20;
            if (plateStack.func_77973_b() == Plates.ArmorplateGranit) return 30;
            if (plateStack.func_77973_b() == Plates.ArmorplateLosange) return 40;
        }
        return -1;
    }
    
    private boolean isPlate(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemPlate;
    }
}
