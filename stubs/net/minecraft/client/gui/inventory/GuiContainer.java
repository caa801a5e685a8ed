// Stand-in for Minecraft 1.12.2's GuiContainer (the game is not served by any registry): a screen over a container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;   // inventorySlots
    protected int field_146999_f = 176; // xSize
    protected int field_147000_g = 166; // ySize
    protected int field_147003_i;       // guiLeft
    protected int field_147009_r;       // guiTop

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Only the background layer; the game also draws slots and foreground.
        func_146976_a(partialTicks, mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
