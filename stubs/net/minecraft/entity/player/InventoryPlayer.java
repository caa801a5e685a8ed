// Stand-in for Minecraft 1.12.2's InventoryPlayer (the game is not served by any registry): the 36 main slots and
// the stack held on the cursor.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final ItemStack[] field_70462_a = new ItemStack[36]; // mainInventory
    public final EntityPlayer field_70458_d;                    // player
    private ItemStack itemStack = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
        Arrays.fill(field_70462_a, ItemStack.field_190927_a);
    }

    public ItemStack func_70445_o() { // getItemStack (on the cursor)
        return itemStack;
    }

    public void func_70437_b(ItemStack stack) { // setItemStack
        this.itemStack = stack;
    }

    /**
     * Only the 36 main slots count here, unlike the game's InventoryPlayer, which also counts its
     * 4 armor slots and 1 offhand slot, for 41.
     */
    @Override
    public int func_70302_i_() {
        return field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = field_70462_a[index];
        if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack taken = stack.func_77946_l();
        taken.func_190920_e(Math.min(count, stack.func_190916_E()));
        stack.func_190918_g(taken.func_190916_E());
        if (stack.func_190926_b()) field_70462_a[index] = ItemStack.field_190927_a;
        return taken;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a[index] = stack;
    }
}
