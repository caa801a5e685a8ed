package com.solvivia;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.solvivia.mwc.MWC;

import host.Example;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** Starts the mod once, as the example does, and makes fresh worlds and players for a test. */
public final class GameFixture {
    private GameFixture() {
    }

    /** Loads the mod (registrations, event handlers, pre-init) once per test run, and the soldier types. */
    public static void startMod() {
        try {
            // Checked exceptions from loading are rethrown unchecked, so tests need no throws
            // clause.
            Example.loadMod(MWC.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Example.registerSoldiers();
    }

    /** A new running server with one empty world. */
    public static WorldServer serverWorld() {
        MinecraftServer server = new MinecraftServer();
        WorldServer world = new WorldServer(server);
        // The new world is the server's only one and is set before FML is told the server is about
        // to start.
        server.field_71305_c = new WorldServer[]{world};
        FMLCommonHandler.instance().handleServerAboutToStart(server);
        return world;
    }

    /** A server player standing at (x, y, z), looking by yaw and pitch (body and head turned the same way). */
    public static EntityPlayerMP player(WorldServer world, String name, double x, double y, double z, float yaw, float pitch) {
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), name),
                new PlayerInteractionManager(world));
        player.func_70080_a(x, y, z, yaw, pitch);
        // Head and body, current and previous, all equal yaw, so nothing turns between ticks.
        player.field_70759_as = player.field_70758_at = yaw;
        player.field_70761_aq = player.field_70760_ar = yaw;
        player.field_70122_E = true;
        world.func_72838_d(player);
        return player;
    }

    /** The client with a new empty world and its own player at the origin. */
    public static Minecraft client() {
        Minecraft mc = Minecraft.func_71410_x();
        // Each call replaces the client's world and player with fresh ones.
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Client"));
        mc.field_71441_e.func_72838_d(mc.field_71439_g);
        // No screen is open, so a test can check afterwards which screen a use opened.
        mc.field_71462_r = null;
        return mc;
    }
}
