// Stand-in for Minecraft 1.12.2's GlStateManager (the game is not served by any registry): hands on to GL11.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static void func_179094_E() { // pushMatrix
        GL11.glPushMatrix();
    }

    public static void func_179121_F() { // popMatrix
        GL11.glPopMatrix();
    }
}
