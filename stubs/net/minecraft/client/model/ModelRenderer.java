// Stand-in for Minecraft 1.12.2's ModelRenderer (the game is not served by any registry): a model part with its
// boxes, rotation point and angles (radians); postRender applies them to the GL11 modelview matrix.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelRenderer {
    public float field_78800_c, field_78797_d, field_78798_e; // rotationPointX, Y, Z
    public float field_78795_f, field_78796_g, field_78808_h; // rotateAngleX, Y, Z
    public List<ModelBox> field_78804_l = new ArrayList<>();  // cubeList

    /** addBox */
    public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float delta) {
        // delta is ignored here; the game grows the box by it on every side.
        field_78804_l.add(new ModelBox(x, y, z, dx, dy, dz));
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /** postRender: translate to the rotation point, then rotate about Z, Y and X, as the game does */
    public void func_78794_c(float scale) {
        if (field_78795_f == 0.0F && field_78796_g == 0.0F && field_78808_h == 0.0F) {
            if (field_78800_c != 0.0F || field_78797_d != 0.0F || field_78798_e != 0.0F)
                GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
            return;
        }
        GL11.glTranslatef(field_78800_c * scale, field_78797_d * scale, field_78798_e * scale);
        if (field_78808_h != 0.0F) GL11.glRotatef(field_78808_h * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        if (field_78796_g != 0.0F) GL11.glRotatef(field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        if (field_78795_f != 0.0F) GL11.glRotatef(field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
    }
}
