// Stand-in for Minecraft 1.12.2's DefaultPlayerSkin (the game is not served by any registry): a player without a
// custom skin is "slim" when its UUID's hash is odd.
package net.minecraft.client.resources;

import java.util.UUID;

public class DefaultPlayerSkin {
    public static String func_177332_b(UUID playerUUID) { // getSkinType
        return (playerUUID.hashCode() & 1) == 1 ? "slim" : "default";
    }
}
