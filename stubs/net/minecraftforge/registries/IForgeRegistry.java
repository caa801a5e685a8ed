// Stand-in for Forge 1.12.2's IForgeRegistry (Forge is not served by any registry): entries by registry name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    @SuppressWarnings("unchecked")
    default void registerAll(V... values) {
        for (V value : values) register(value);
    }

    V getValue(ResourceLocation key);

    /** The plain registry that ForgeRegistries holds; a later entry under the same name replaces the earlier one. */
    class Simple<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override
        public void register(V value) {
            if (value.getRegistryName() == null) throw new IllegalArgumentException("No registry name set for " + value);
            entries.put(value.getRegistryName(), value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }
    }
}
