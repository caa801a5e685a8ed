// Stand-in for Minecraft 1.12.2's EntityList (the game is not served by any registry): entity types by registry
// name. register() stands in for Forge's EntityRegistry; an entity made here keeps the key it was made under, so
// one class may serve several keys.
package net.minecraft.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<ResourceLocation, Function<World, ? extends Entity>> FACTORIES = new HashMap<>();
    private static final Map<Class<? extends Entity>, ResourceLocation> KEYS_BY_CLASS = new HashMap<>();
    private static final Map<Entity, ResourceLocation> KEYS_BY_ENTITY = Collections.synchronizedMap(new WeakHashMap<>());

    public static void register(ResourceLocation key, Class<? extends Entity> cls, Function<World, ? extends Entity> factory) {
        FACTORIES.put(key, factory);
        KEYS_BY_CLASS.put(cls, key);
    }

    /** getKey: null for a type that was never registered */
    public static ResourceLocation func_191301_a(Entity entity) {
        ResourceLocation key = KEYS_BY_ENTITY.get(entity);
        return key != null ? key : KEYS_BY_CLASS.get(entity.getClass());
    }

    /** createEntityByIDFromName: null for an unknown name */
    public static Entity func_188429_b(ResourceLocation key, World world) {
        Function<World, ? extends Entity> factory = FACTORIES.get(key);
        if (factory == null) return null;
        Entity entity = factory.apply(world);
        KEYS_BY_ENTITY.put(entity, key);
        return entity;
    }
}
