/*
 * Checks HandleHitEffect's armour predicates and status effects on a fresh server player. A slot
 * counts as protected only when it holds team armour, and the checks also wear that armour by a
 * fixed amount per slot. Each effect method applies a potion effect for the tick count passed in,
 * at an amplifier fixed by the method.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import static org.junit.Assert.*;

import com.flansmod.common.teams.ItemTeamArmour;
import com.solvivia.GameFixture;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import org.junit.Test;

public class HandleHitEffectTest {
    /**
     * Each call creates a new player, so armour and effects from one test do not carry into
     * another.
     */
    private static EntityPlayerMP soldier() {
        return GameFixture.player(GameFixture.serverWorld(), "Hit", 0, 64, 0, 0, 0);
    }

    /**
     * Puts a new team-armour stack for the slot on the player and returns it, so its damage can be
     * read afterwards.
     */
    private static ItemStack wear(EntityPlayerMP p, EntityEquipmentSlot slot) {
        ItemStack stack = new ItemStack(new ItemTeamArmour(slot));
        p.func_184201_a(slot, stack);
        return stack;
    }

    @Test
    public void wornTeamArmourReportsAndWears() {
        EntityPlayerMP p = soldier();
        ItemStack head = wear(p, EntityEquipmentSlot.HEAD), chest = wear(p, EntityEquipmentSlot.CHEST),
                legs = wear(p, EntityEquipmentSlot.LEGS), feet = wear(p, EntityEquipmentSlot.FEET);
        assertTrue(HandleHitEffect.hasHelmet(p) && HandleHitEffect.hasBodyArmor(p)
                && HandleHitEffect.hasLegProtection(p) && HandleHitEffect.hasFeetProtection(p));
        // New stacks start at damage 0, so after the four checks the helmet, chest, legs and feet
        // have worn by 4, 2, 3 and 4.
        assertArrayEquals(new int[]{4, 2, 3, 4}, new int[]{head.func_77952_i(), chest.func_77952_i(),
                legs.func_77952_i(), feet.func_77952_i()});
    }

    @Test
    public void emptyOrOtherArmourIsNoProtection() {
        EntityPlayerMP p = soldier();
        // An iron chestplate is armour but not team armour, so it must not count and must stay
        // undamaged.
        ItemStack vanilla = new ItemStack(new ItemArmor(ItemArmor.ArmorMaterial.IRON, 0, EntityEquipmentSlot.CHEST));
        p.func_184201_a(EntityEquipmentSlot.CHEST, vanilla);
        assertFalse(HandleHitEffect.hasHelmet(p) || HandleHitEffect.hasBodyArmor(p)
                || HandleHitEffect.hasLegProtection(p) || HandleHitEffect.hasFeetProtection(p));
        assertEquals(0, vanilla.func_77952_i());
    }

    @Test
    public void effectsLandWithTheirPotions() {
        EntityPlayerMP p = soldier();
        HandleHitEffect.applyBlackoutEffect(p, 60);
        HandleHitEffect.disableSprint(p, 40);
        HandleHitEffect.applyHungerEffect(p, 100);
        // Blackout gives blindness at amplifier 1, disableSprint gives slowness at amplifier 4,
        // and hunger runs at amplifier 200, each lasting the ticks passed in.
        assertEffect(p, MobEffects.field_76440_q, 1, 60);
        assertEffect(p, MobEffects.field_76421_d, 4, 40);
        assertEffect(p, MobEffects.field_76438_s, 200, 100);
    }

    /**
     * If the effect is missing, e is null and the test fails with an exception rather than an
     * assertion message.
     */
    private static void assertEffect(EntityPlayerMP p, Potion potion, int amplifier, int ticks) {
        PotionEffect e = p.func_70660_b(potion);
        assertEquals(amplifier, e.func_76458_c());
        assertEquals(ticks, e.func_76459_b());
    }
}
