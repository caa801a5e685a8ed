// Stand-in for Minecraft 1.12.2's NBTTagCompound (the game is not served by any registry): named tags by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
        return copy;
    }

    public void func_74782_a(String key, NBTBase value) { // setTag
        tags.put(key, value);
    }

    public void func_74768_a(String key, int value) { // setInteger
        tags.put(key, new Value(3, value));
    }

    public void func_74772_a(String key, long value) { // setLong
        tags.put(key, new Value(4, value));
    }

    public void func_74776_a(String key, float value) { // setFloat
        tags.put(key, new Value(5, value));
    }

    public void func_74778_a(String key, String value) { // setString
        tags.put(key, new Value(8, value));
    }

    public boolean func_74764_b(String key) { // hasKey
        return tags.containsKey(key);
    }

    /** hasKey(key, type): type 99 matches any number */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag == null) return false;
        return tag.func_74732_a() == type || (type == 99 && tag instanceof Value && ((Value) tag).value instanceof Number);
    }

    private Number number(String key) {
        return func_150297_b(key, 99) ? (Number) ((Value) tags.get(key)).value : 0;
    }

    public int func_74762_e(String key) { // getInteger
        return number(key).intValue();
    }

    public long func_74763_f(String key) { // getLong
        return number(key).longValue();
    }

    public float func_74760_g(String key) { // getFloat
        return number(key).floatValue();
    }

    public String func_74779_i(String key) { // getString
        return func_150297_b(key, 8) ? (String) ((Value) tags.get(key)).value : "";
    }

    public NBTTagCompound func_74775_l(String key) { // getCompoundTag
        return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
    }

    /** getTagList: an empty list unless the key holds a list of that element type */
    public NBTTagList func_150295_c(String key, int type) {
        if (func_150297_b(key, 9)) {
            NBTTagList list = (NBTTagList) tags.get(key);
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java's Map form, {key=value, ...}, unlike the game's {key:value,...} text.
        return tags.toString();
    }
}
