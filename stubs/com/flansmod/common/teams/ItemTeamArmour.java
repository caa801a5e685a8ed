// Stand-in for Flan's Mod's ItemTeamArmour (another mod, not served by any registry): team armour whose wear is
// taken off the worn piece's durability.
package com.flansmod.common.teams;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ItemTeamArmour extends ItemArmor {
    public ItemTeamArmour(EntityEquipmentSlot slot) {
        super(ArmorMaterial.IRON, 0, slot);
    }

    public void damageCustomArmor(ItemStack stack, int points, EntityLivingBase entity) {
        stack.func_77964_b(stack.func_77952_i() + points);
    }
}
