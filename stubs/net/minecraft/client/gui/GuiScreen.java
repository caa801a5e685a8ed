// Stand-in for Minecraft 1.12.2's GuiScreen (the game is not served by any registry): a screen; drawing is left
// to the renderer, which the stand-in does not rebuild.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public Minecraft field_146297_k; // mc
    public int field_146294_l;       // width
    public int field_146295_m;       // height

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        // Sets no font or item renderer, unlike the game's.
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() { // initGui
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { // drawScreen
    }

    /** drawTexturedModalRect: a part of the bound texture; no pixels are drawn in the stand-in */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }
}
