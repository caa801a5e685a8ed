// Stand-in for Minecraft 1.12.2's EntityList (the game is not served by any registry): entity types by registry
// name. register() stands in for Forge's EntityRegistry; an entity's key is the one it was made under here, so one
// class may serve several keys, and an entity made otherwise has none.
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
    private static final Map<Entity, ResourceLocation> KEYS_BY_ENTITY = Collections.synchronizedMap(new WeakHashMap<>());

    public static void register(ResourceLocation key, Function<World, ? extends Entity> factory) {
        FACTORIES.put(key, factory);
    }

    /** getKey: null for an entity not made by createEntityByIDFromName */
    public static ResourceLocation func_191301_a(Entity entity) {
        // The game finds it by the entity's class instead.
        return KEYS_BY_ENTITY.get(entity);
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
