package com.solvivia.weaponlib;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Armor plate. Its stack keeps the floats "DurabilityMax" (the plate's maximum) and "Durability"
 * (what is left) in NBT.
 */
public class ItemPlate extends Item {
    private final float maxDurability;

    public ItemPlate(float maxDurability) {
        this.maxDurability = maxDurability;
    }

    /**
     * Gives a stack without durability a full one.
     */
    public void ensureDurability(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound tag = stack.func_77978_p();
        // Both keys are written together and only when the maximum is missing, so an existing
        // current value is never reset.
        if (!tag.func_74764_b("DurabilityMax")) {
            tag.func_74776_a("DurabilityMax", maxDurability);
            tag.func_74776_a("Durability", maxDurability);
        }
    }

    public float getDurabilityPercent(ItemStack stack) {
        ensureDurability(stack);
        NBTTagCompound tag = stack.func_77978_p();
        // Current over maximum as a percent: 45 left of 60 gives 75.
        return tag.func_74760_g("Durability") / tag.func_74760_g("DurabilityMax") * 100.0f;
    }

    public void setDurabilityPercent(ItemStack stack, float percent) {
        ensureDurability(stack);
        NBTTagCompound tag = stack.func_77978_p();
        // The value is stored as an absolute amount: 50 percent of a 60 plate stores 30.
        tag.func_74776_a("Durability", percent / 100.0f * tag.func_74760_g("DurabilityMax"));
    }
}
