// Stand-in for Minecraft 1.12.2's NBTBase (the game is not served by any registry): a tag of named binary data.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** getId: 3 int, 4 long, 5 float, 8 string, 9 list, 10 compound */
    public abstract byte func_74732_a();

    /** copy */
    public abstract NBTBase func_74737_b();

    /** A number or string tag (the game's NBTTagInt, NBTTagLong, NBTTagFloat and NBTTagString). */
    static final class Value extends NBTBase {
        final byte id;
        final Object value;

        Value(int id, Object value) {
            this.id = (byte) id;
            this.value = value;
        }

        @Override
        public byte func_74732_a() {
            return id;
        }

        @Override
        public NBTBase func_74737_b() {
            // Gives this same tag; the game makes a new, equal one.
            return this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Value && ((Value) o).id == id && ((Value) o).value.equals(value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return id == 8 ? "\"" + value + "\"" : String.valueOf(value);
        }
    }
}
