// Stand-in for Minecraft 1.12.2's EntityPlayerSP (the game is not served by any registry): the client's own player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
    }
}
