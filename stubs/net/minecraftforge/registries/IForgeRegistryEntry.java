// Stand-in for Forge 1.12.2's IForgeRegistryEntry (Forge is not served by any registry): an object with a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    @SuppressWarnings("unchecked")
    class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName + " -> " + name);
            registryName = name;
            return (T) this;
        }

        /**
         * Unlike Forge's Impl, there is no one-string setRegistryName that adds the active mod's
         * domain.
         */
        public final T setRegistryName(String domain, String path) {
            return setRegistryName(new ResourceLocation(domain, path));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
