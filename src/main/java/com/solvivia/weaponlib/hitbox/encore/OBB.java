package com.solvivia.weaponlib.hitbox.encore;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class OBB {
    public Vector3f center;
    public Vector3f halfSize;
    public Quaternionf rotation;
    /**
     * In model units, from the arm's first box: the half size is half the box's span, and the
     * center is the arm's pivot plus the box's midpoint turned by the arm's angles.
     */
    public OBB(ModelRenderer arm) {
        ModelBox box = arm.field_78804_l.get(0);
        halfSize = new Vector3f(box.field_78248_d - box.field_78252_a, box.field_78249_e - box.field_78250_b, box.field_78246_f - box.field_78251_c).mul(0.5f);
        rotation = new Quaternionf()
                .rotateZ(arm.field_78808_h)
                .rotateY(arm.field_78796_g)
                .rotateX(arm.field_78795_f);
        center = rotation.transform(new Vector3f(box.field_78252_a + box.field_78248_d, box.field_78250_b + box.field_78249_e, box.field_78251_c + box.field_78246_f).mul(0.5f))
                .add(arm.field_78800_c, arm.field_78797_d, arm.field_78798_e);}}
