// Stand-in for Minecraft 1.12.2's NBTTagList (the game is not served by any registry): a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        tags.forEach(t -> copy.tags.add(t.func_74737_b()));
        return copy;
    }

    /** appendTag: a tag of another type than the first is refused, as the game does */
    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty() || tags.get(0).func_74732_a() == tag.func_74732_a()) tags.add(tag);
    }

    public int func_74745_c() { // tagCount
        return tags.size();
    }

    public int func_150303_d() { // getTagType
        return tags.isEmpty() ? 0 : tags.get(0).func_74732_a();
    }

    public NBTTagCompound func_150305_b(int i) { // getCompoundTagAt
        return i >= 0 && i < tags.size() && tags.get(i) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(i) : new NBTTagCompound();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
