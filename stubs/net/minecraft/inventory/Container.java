// Stand-in for Minecraft 1.12.2's Container (the game is not served by any registry): the slots of an open
// inventory screen; slotClick does the game's plain left click (take a whole stack, put it, or swap).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>(); // inventorySlots

    protected Slot func_75146_a(Slot slot) { // addSlotToContainer
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int slotId) { // getSlot
        return field_75151_b.get(slotId);
    }

    public abstract boolean func_75145_c(EntityPlayer player); // canInteractWith

    /** slotClick */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        // dragType is ignored, so a right click acts as a left one; like stacks swap instead of
        // merging.
        if (clickType != ClickType.PICKUP || slotId < 0) return ItemStack.field_190927_a;
        InventoryPlayer inv = player.field_71071_by;
        Slot slot = func_75139_a(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inv.func_70445_o();
        if (!inSlot.func_190926_b() && held.func_190926_b()) {
            if (slot.func_82869_a(player)) {
                inv.func_70437_b(slot.func_75209_a(inSlot.func_190916_E()));
                slot.func_190901_a(player, inv.func_70445_o());
            }
        } else if (!held.func_190926_b() && slot.func_75214_a(held)) {
            if (inSlot.func_190926_b()) {
                slot.func_75215_d(held);
                inv.func_70437_b(ItemStack.field_190927_a);
            } else if (slot.func_82869_a(player)) {
                slot.func_75215_d(held);
                inv.func_70437_b(inSlot);
            }
        }
        return inSlot;
    }
}
