// Stand-in for Minecraft 1.12.2's MinecraftServer (a game's server, not rebuilt): holds the worlds and ticks them
// as the game does, with FML's world tick events around each world's tick.
package net.minecraft.server;

import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer {
    public WorldServer[] field_71305_c = new WorldServer[0]; // worlds

    /** updateTimeLightAndEntities: one server tick of every world */
    public void func_71190_q() {
        for (WorldServer world : field_71305_c) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.func_72835_b();
            world.func_72939_s();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
    }
}
