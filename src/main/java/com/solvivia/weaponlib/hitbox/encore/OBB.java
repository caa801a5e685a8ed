package com.solvivia.weaponlib.hitbox.encore;

import net.minecraft.client.model.ModelRenderer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class OBB {
    public Vector3f center;
    public Vector3f halfSize;
    public Quaternionf rotation;
    /**
     * Center and rotation are read from the arm's pivot and angles in model units; the half size
     * is fixed at 4, 6, 2 whatever the arm's box is.
     */
    public OBB(ModelRenderer arm) {
        center = new Vector3f(arm.field_78800_c, arm.field_78797_d, arm.field_78798_e);
        halfSize = new Vector3f(4, 6, 2);
        rotation = new Quaternionf()
                .rotateZ(arm.field_78808_h)
                .rotateY(arm.field_78796_g)
                .rotateX(arm.field_78795_f);}}
