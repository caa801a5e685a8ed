/*
 * Client-only screen for a ContainerRepairBench; it draws one background texture and leaves slot
 * drawing to GuiContainer.
 */
package com.solvivia.weaponlib.crafting.repairbench;

import com.solvivia.mwc.MWC;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiRepairBench extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(MWC.MODID, "textures/gui/repair_bench.png");

    public GuiRepairBench(ContainerRepairBench container) {
        super(container);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // Copies the texture from its top-left corner, as large as the GUI, to the GUI's screen
        // position.
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}
