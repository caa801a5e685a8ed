// Stand-in for Minecraft 1.12.2's WorldClient (the game is not served by any registry): the client's copy of a world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        super(true);
    }
}
