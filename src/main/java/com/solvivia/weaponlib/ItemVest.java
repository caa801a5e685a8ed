package com.solvivia.weaponlib;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Vest that blocks a fixed percent (10, 20, 30 or 40). Its stack keeps the plate count and the
 * plates' "|"-separated durability string, as the repair bench writes it, in NBT.
 */
public class ItemVest extends Item {
    private final int percent;

    public ItemVest(int percent) {
        this.percent = percent;
    }

    /**
     * The stack is not read; every stack of this item gives the constructor's percent.
     */
    public int getPercent(ItemStack stack) {
        return percent;
    }

    public void setPlateCount(ItemStack stack, int count) {
        // The count is stored apart from the durability string and is not checked against it.
        getOrCreateTag(stack).func_74768_a("PlateCount", count);
    }

    /**
     * "" when the vest holds no plates.
     */
    public String getPlateDurability(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        // A tag without the key also reads as "".
        return tag != null ? tag.func_74779_i("PlateDurability") : "";
    }

    public void setPlateDurability(ItemStack stack, String durabilities) {
        getOrCreateTag(stack).func_74778_a("PlateDurability", durabilities);
    }

    private static NBTTagCompound getOrCreateTag(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }
}
