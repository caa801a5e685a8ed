/*
 * Restricts a handler slot to CustomArmor items whose registry name contains "helmet" or "boots".
 */
package com.solvivia.weaponlib.crafting.repairbench.slots;

import com.solvivia.weaponlib.CustomArmor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotArmor extends SlotItemHandler {
    public SlotArmor(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return hasValidItem(stack);
    }
    
    /**
     * The name test is a substring match on the full "domain:path" string, so any registry name
     * containing either word passes. Other CustomArmor pieces and empty stacks are rejected.
     */
    private boolean hasValidItem(ItemStack stack) {
        if (!stack.func_190926_b() && stack.func_77973_b() instanceof CustomArmor) {
            // Check if the item is a helmet or boots by looking at the registry name
            if (stack.func_77973_b().getRegistryName().toString().contains("helmet") || 
                stack.func_77973_b().getRegistryName().toString().contains("boots")) {
                return true;
            }
        }
        return false;
    }
}
