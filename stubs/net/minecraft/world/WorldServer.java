// Stand-in for Minecraft 1.12.2's WorldServer (the game is not served by any registry): a world on the server.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer func_73046_m() { // getMinecraftServer
        return server;
    }
}
