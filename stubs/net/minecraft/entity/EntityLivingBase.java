// Stand-in for Minecraft 1.12.2's EntityLivingBase (the game is not served by any registry): health, head and body
// yaw, equipment slots and potion effects; death posts Forge's LivingDeathEvent.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class EntityLivingBase extends Entity {
    public float field_70759_as, field_70758_at; // rotationYawHead, prevRotationYawHead
    public float field_70761_aq, field_70760_ar; // renderYawOffset, prevRenderYawOffset
    public int field_70725_aQ;                   // deathTime
    private float health = 20.0F;
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) { // getItemStackFromSlot
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { // setItemStackToSlot
        equipment.put(slot, stack);
    }

    public void func_70690_d(PotionEffect effect) { // addPotionEffect
        activePotions.put(effect.func_188419_a(), effect);
    }

    public PotionEffect func_70660_b(Potion potion) { // getActivePotionEffect
        return activePotions.get(potion);
    }

    public void func_70606_j(float health) { // setHealth
        // The game also caps it at max health.
        this.health = Math.max(0.0F, health);
    }

    /** attackEntityFrom: takes the damage off the health; the entity dies at 0 */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70128_L || health <= 0.0F) return false;
        // No armor, potions, hurt cooldown or attack events here; all of the amount comes off.
        func_70606_j(health - amount);
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    /** onDeath */
    public void func_70645_a(DamageSource cause) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause));
    }

    /** onDeathUpdate: the body is removed 20 ticks after death */
    protected void func_70609_aI() {
        if (++field_70725_aQ == 20) func_70106_y();
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0.0F;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_70758_at = field_70759_as;
        field_70760_ar = field_70761_aq;
        if (health <= 0.0F) func_70609_aI();
    }
}
