// Stand-in for Minecraft 1.12.2's ModelPlayer (the game is not served by any registry): the six biped parts with
// the game's boxes and rotation points (slim arms are 3 wide and pivot half a unit lower).
package net.minecraft.client.model;

public class ModelPlayer {
    public final ModelRenderer field_78116_c = new ModelRenderer();  // bipedHead
    public final ModelRenderer field_78115_e = new ModelRenderer();  // bipedBody
    public final ModelRenderer field_178723_h = new ModelRenderer(); // bipedRightArm
    public final ModelRenderer field_178724_i = new ModelRenderer(); // bipedLeftArm
    public final ModelRenderer field_178721_j = new ModelRenderer(); // bipedRightLeg
    public final ModelRenderer field_178722_k = new ModelRenderer(); // bipedLeftLeg

    /**
     * Unlike the game's model, this one has no hat, jacket, sleeve, trouser, cape or ear layers.
     */
    public ModelPlayer(float modelSize, boolean smallArms) {
        field_78116_c.func_78790_a(-4, -8, -4, 8, 8, 8, modelSize);
        field_78115_e.func_78790_a(-4, 0, -2, 8, 12, 4, modelSize);
        if (smallArms) {
            field_178724_i.func_78790_a(-1, -2, -2, 3, 12, 4, modelSize);
            field_178724_i.func_78793_a(5, 2.5F, 0);
            field_178723_h.func_78790_a(-2, -2, -2, 3, 12, 4, modelSize);
            field_178723_h.func_78793_a(-5, 2.5F, 0);
        } else {
            field_178724_i.func_78790_a(-1, -2, -2, 4, 12, 4, modelSize);
            field_178724_i.func_78793_a(5, 2, 0);
            field_178723_h.func_78790_a(-3, -2, -2, 4, 12, 4, modelSize);
            field_178723_h.func_78793_a(-5, 2, 0);
        }
        field_178722_k.func_78790_a(-2, 0, -2, 4, 12, 4, modelSize);
        field_178722_k.func_78793_a(1.9F, 12, 0);
        field_178721_j.func_78790_a(-2, 0, -2, 4, 12, 4, modelSize);
        field_178721_j.func_78793_a(-1.9F, 12, 0);
    }
}
