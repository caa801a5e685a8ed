/*
 * Armour checks and status effects used when handling a hit. Each slot check also damages any
 * ItemTeamArmour it finds, and the effect helpers add potion effects with no particles for a given
 * number of ticks.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import com.flansmod.common.teams.ItemTeamArmour;
import com.solvivia.weaponlib.ItemVest;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

public class HandleHitEffect
{
    /**
     * Always returns false, so face protection is never reported.
     */
    public static boolean hasFaceProtect(EntityLivingBase entity)
    {
        return false;
    }

    /**
     * Checking has a side effect. When the head item is an ItemTeamArmour it is damaged by 4
     * before true is returned, so every call wears the helmet again. The same pattern uses 2 for
     * chest, 3 for legs and 4 for feet.
     */
    public static boolean hasHelmet(EntityLivingBase entity)
    {
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        if (!(stack.func_77973_b() instanceof ItemTeamArmour))
            return false;
        ItemTeamArmour armor = (ItemTeamArmour) stack.func_77973_b();
        armor.damageCustomArmor(stack, 4, entity);
        return true;
    }

    public static boolean hasBodyArmor(EntityLivingBase entity)
    {
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.CHEST);
        if (!(stack.func_77973_b() instanceof ItemTeamArmour))
            return false;
        ItemTeamArmour armor = (ItemTeamArmour) stack.func_77973_b();
        armor.damageCustomArmor(stack, 2, entity);
        return true;
    }

    public static boolean hasLegProtection(EntityLivingBase entity)
    {
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.LEGS);
        if (!(stack.func_77973_b() instanceof ItemTeamArmour))
            return false;
        ItemTeamArmour armor = (ItemTeamArmour) stack.func_77973_b();
        armor.damageCustomArmor(stack, 3, entity);
        return true;
    }

    public static boolean hasFeetProtection(EntityLivingBase entity)
    {
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.FEET);
        if (!(stack.func_77973_b() instanceof ItemTeamArmour))
            return false;
        ItemTeamArmour armor = (ItemTeamArmour) stack.func_77973_b();
        armor.damageCustomArmor(stack, 4, entity);
        return true;
    }

    /**
     * True only for a non-null stack for which func_190926_b is false and whose item is an
     * ItemVest.
     */
    private static boolean isValidVest(ItemStack stack)
    {
        return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof ItemVest;
    }

    /**
     * Amplifiers are zero-based, and the two trailing false flags make the effect not ambient and
     * hide its particles. Ticks run at 20 per second, so 60 ticks gives three seconds.
     */
    public static void applyBlackoutEffect(EntityLivingBase entity, int ticks)
    {
        entity.func_70690_d(new PotionEffect(MobEffects.field_76440_q, ticks, 1, false, false)); // Blindness II
    }

    public static void disableSprint(EntityLivingBase entity, int ticks)
    {
        entity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, ticks, 4, false, false)); // Slowness V
    }

    public static void applyHungerEffect(EntityLivingBase entity, int ticks)
    {
        // Amplifier 200 gives effect level 201.
        entity.func_70690_d(new PotionEffect(MobEffects.field_76438_s, ticks, 200, false, false)); // Hunger effect
    }
}
