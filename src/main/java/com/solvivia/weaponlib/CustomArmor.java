package com.solvivia.weaponlib;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Armor with a durability of its own, 0 to 100, kept in the stack's NBT. A stack with none set is
 * at 100.
 */
public class CustomArmor extends ItemArmor {
    private static final String TAG_DURABILITY = "CustomDurability";

    public CustomArmor(ArmorMaterial material, EntityEquipmentSlot slot) {
        // Every piece uses render index 0.
        super(material, 0, slot);
    }

    public float getCustomDurability(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        // With no tag, or no key in it, the stack reads as full: 100.
        return tag != null && tag.func_74764_b(TAG_DURABILITY) ? tag.func_74760_g(TAG_DURABILITY) : 100.0f;
    }

    public void setCustomDurability(ItemStack stack, float durability) {
        if (stack.func_77978_p() == null) {
            // A stack without a tag gets a new one, so the write below always has a tag.
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74776_a(TAG_DURABILITY, durability);
    }
}
