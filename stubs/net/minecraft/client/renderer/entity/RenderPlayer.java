// Stand-in for Minecraft 1.12.2's RenderPlayer (a renderer, not rebuilt): holds the player model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelPlayer;

public class RenderPlayer {
    private final ModelPlayer mainModel;

    public RenderPlayer(RenderManager renderManager, boolean useSmallArms) {
        this.mainModel = new ModelPlayer(0.0F, useSmallArms);
    }

    public ModelPlayer func_177087_b() { // getMainModel
        return mainModel;
    }
}
