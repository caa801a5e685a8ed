package com.solvivia.weaponlib.hitbox.encore;

import static org.junit.Assert.*;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import org.joml.Vector3f;
import org.junit.Test;

public class OBBTest {
    @Test
    public void boxFollowsArmPivotAndAngles() {
        ModelRenderer arm = new ModelPlayer(0, false).field_178723_h;
        arm.field_78795_f = 0.3f;
        arm.field_78796_g = 0.5f;
        arm.field_78808_h = 0.7f;
        OBB obb = new OBB(arm);
        assertEquals(new Vector3f(-5, 2, 0), obb.center);
        assertEquals(new Vector3f(4, 6, 2), obb.halfSize);
        Vector3f expected = new Vector3f(1, 2, 3).rotateX(0.3f).rotateY(0.5f).rotateZ(0.7f);
        Vector3f actual = obb.rotation.transform(new Vector3f(1, 2, 3));
        assertEquals(0, expected.distance(actual), 1e-5);
    }
}
