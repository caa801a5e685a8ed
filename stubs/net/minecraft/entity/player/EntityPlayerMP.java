// Stand-in for Minecraft 1.12.2's EntityPlayerMP (the game is not served by any registry): a player on the server.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final MinecraftServer field_71133_b;                  // mcServer
    public final PlayerInteractionManager field_71134_c;         // interactionManager

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        this.field_71133_b = server;
        this.field_71134_c = interactionManager;
    }
}
