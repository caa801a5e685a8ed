// Stand-in for Minecraft 1.12.2's RenderManager (the game is not served by any registry): the player renderers by
// skin type, "default" (wide arms) and "slim".
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

public class RenderManager {
    private final Map<String, RenderPlayer> skinMap = new HashMap<>();

    public RenderManager() {
        skinMap.put("default", new RenderPlayer(this, false));
        skinMap.put("slim", new RenderPlayer(this, true));
    }

    public Map<String, RenderPlayer> getSkinMap() {
        return skinMap;
    }
}
