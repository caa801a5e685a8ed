// Stand-in for Minecraft 1.12.2's ItemArmor (the game is not served by any registry): an armor piece for one slot.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
    public enum ArmorMaterial { LEATHER, CHAIN, IRON, GOLD, DIAMOND }

    public final EntityEquipmentSlot field_77881_a; // armorType

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        // material and renderIndex are ignored; the game takes durability and protection from the
        // material.
        this.field_77881_a = slot;
        this.field_77777_bU = 1;
    }
}
