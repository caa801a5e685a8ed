// Stand-in for Minecraft 1.12.2's MapStorage (the game is not served by any registry): a world's saved data by
// name; the game also reads and writes it as files, the stand-in keeps it in memory.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

public class MapStorage {
    private final Map<String, WorldSavedData> loadedDataMap = new HashMap<>();

    /** loadData: null when nothing is stored under the name */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> cls, String name) {
        WorldSavedData data = loadedDataMap.get(name);
        return cls.isInstance(data) ? data : null;
    }

    public void func_75745_a(String name, WorldSavedData data) { // setData
        loadedDataMap.put(name, data);
    }
}
