// Stand-in for Minecraft 1.12.2's ModelBox (the game is not served by any registry): one cuboid of a model part,
// from its corner (x, y, z) to (x + dx, y + dy, z + dz) in model units.
package net.minecraft.client.model;

public class ModelBox {
    public final float field_78252_a; // posX1
    public final float field_78250_b; // posY1
    public final float field_78251_c; // posZ1
    public final float field_78248_d; // posX2
    public final float field_78249_e; // posY2
    public final float field_78246_f; // posZ2

    /**
     * Takes no renderer, texture offset or delta.
     */
    public ModelBox(float x, float y, float z, int dx, int dy, int dz) {
        this.field_78252_a = x;
        this.field_78250_b = y;
        this.field_78251_c = z;
        this.field_78248_d = x + dx;
        this.field_78249_e = y + dy;
        this.field_78246_f = z + dz;
    }
}
