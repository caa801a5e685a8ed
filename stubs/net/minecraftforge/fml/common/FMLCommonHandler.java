// Stand-in for FML 1.12.2's FMLCommonHandler (Forge is not served by any registry): knows the running server.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public void handleServerAboutToStart(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }
}
