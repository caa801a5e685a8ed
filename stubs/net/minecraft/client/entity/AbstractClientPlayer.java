// Stand-in for Minecraft 1.12.2's AbstractClientPlayer (the game is not served by any registry): a player as the
// client sees it.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }

    /** getSkinType: with no skin service, every player wears the default skin its UUID gives. */
    public String func_175154_l() {
        return DefaultPlayerSkin.func_177332_b(func_110124_au());
    }
}
