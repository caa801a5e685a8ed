// Stand-in for Forge 1.12.2's SlotItemHandler (Forge is not served by any registry): a container slot over one
// slot of an item handler.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
    private static final IInventory EMPTY = new IInventory() {
        public int func_70302_i_() { return 0; }
        public ItemStack func_70301_a(int index) { return ItemStack.field_190927_a; }
        public ItemStack func_70298_a(int index, int count) { return ItemStack.field_190927_a; }
        public void func_70299_a(int index, ItemStack stack) { }
    };

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(EMPTY, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public IItemHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) { // isItemValid
        return !stack.func_190926_b() && itemHandler.insertItem(index, stack, true).func_190916_E() < stack.func_190916_E();
    }

    @Override
    public ItemStack func_75211_c() { // getStack
        return itemHandler.getStackInSlot(index);
    }

    @Override
    public void func_75215_d(ItemStack stack) { // putStack
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        func_75218_e();
    }

    @Override
    public int func_75219_a() { // getSlotStackLimit
        return itemHandler.getSlotLimit(index);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) { // canTakeStack
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    @Override
    public ItemStack func_75209_a(int amount) { // decrStackSize
        return itemHandler.extractItem(index, amount, false);
    }
}
