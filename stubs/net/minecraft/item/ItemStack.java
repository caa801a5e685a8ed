// Stand-in for Minecraft 1.12.2's ItemStack (the game is not served by any registry): a count of one item with
// damage and an optional NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null); // EMPTY

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Reads a stack written by writeToNBT; an unregistered id gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74762_e("Count"));
        this.damage = nbt.func_74762_e("Damage");
        if (nbt.func_150297_b("tag", 10)) this.tag = nbt.func_74775_l("tag");
    }

    public boolean func_190926_b() { // isEmpty
        return this == field_190927_a || item == null || count <= 0;
    }

    /**
     * An empty stack gives null in this stub, where the game's ItemStack gives the air item.
     */
    public Item func_77973_b() { // getItem
        return func_190926_b() ? null : item;
    }

    public int func_190916_E() { // getCount
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) { // setCount
        this.count = count;
    }

    public void func_190917_f(int n) { // grow
        func_190920_e(count + n);
    }

    public void func_190918_g(int n) { // shrink
        func_190917_f(-n);
    }

    public int func_77976_d() { // getMaxStackSize
        return func_190926_b() ? 64 : item.getItemStackLimit(this);
    }

    public int func_77952_i() { // getItemDamage
        return damage;
    }

    public void func_77964_b(int damage) { // setItemDamage
        this.damage = Math.max(0, damage);
    }

    public NBTTagCompound func_77978_p() { // getTagCompound
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) { // setTagCompound
        this.tag = tag;
    }

    public ItemStack func_77946_l() { // copy
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) { // writeToNBT
        nbt.func_74778_a("id", item == null || item.getRegistryName() == null ? "minecraft:air" : item.getRegistryName().toString());
        // Count and Damage are stored here as int tags; the game writes Count as a byte and Damage
        // as a short.
        nbt.func_74768_a("Count", count);
        nbt.func_74768_a("Damage", damage);
        if (tag != null) nbt.func_74782_a("tag", tag);
        return nbt;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
    }

    @Override
    public String toString() {
        return func_190926_b() ? "0xair" : count + "x" + item + (tag != null ? tag.toString() : "");
    }
}
