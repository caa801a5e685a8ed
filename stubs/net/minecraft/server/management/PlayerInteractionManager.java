// Stand-in for Minecraft 1.12.2's PlayerInteractionManager (the game is not served by any registry): a server
// player's block interactions in one world.
package net.minecraft.server.management;

import net.minecraft.world.World;

public class PlayerInteractionManager {
    public World field_73092_a; // world

    public PlayerInteractionManager(World world) {
        this.field_73092_a = world;
    }
}
