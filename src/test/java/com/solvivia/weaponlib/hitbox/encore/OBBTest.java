/*
 * Checks that an OBB built from a ModelRenderer takes the part's box and rotation point in model
 * pixels, and that its rotation applies the part's x, y and z angles in that order.
 */
package com.solvivia.weaponlib.hitbox.encore;

import static org.junit.Assert.*;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import org.joml.Vector3f;
import org.junit.Test;

public class OBBTest {
    private static void assertVec(float x, float y, float z, Vector3f v) {
        assertEquals(0, v.distance(x, y, z), 1e-5);
    }

    @Test
    public void boxFollowsArmBoxPivotAndAngles() {
        ModelRenderer arm = new ModelPlayer(0, false).field_178723_h;
        OBB rest = new OBB(arm);
        // The right arm's box is 4 x 12 x 4 with its corner at (−3, −2, −2) from the pivot (−5, 2,
        // 0), so its centre is (−6, 6, 0) and its half-size (2, 6, 2); the slim left arm is 3
        // wide, giving centre (5.5, 6.5, 0).
        assertVec(-6, 6, 0, rest.center);
        assertVec(2, 6, 2, rest.halfSize);
        OBB slim = new OBB(new ModelPlayer(0, true).field_178724_i);
        assertVec(5.5f, 6.5f, 0, slim.center);
        assertVec(1.5f, 6, 2, slim.halfSize);

        arm.field_78795_f = 0.3f;
        arm.field_78796_g = 0.5f;
        arm.field_78808_h = 0.7f;
        OBB obb = new OBB(arm);
        // Rotating the vector about x first, then y, then z matches a rotation matrix Rz·Ry·Rx.
        Vector3f expected = new Vector3f(1, 2, 3).rotateX(0.3f).rotateY(0.5f).rotateZ(0.7f);
        Vector3f actual = obb.rotation.transform(new Vector3f(1, 2, 3));
        assertEquals(0, expected.distance(actual), 1e-5);
        // The centre is the pivot plus the rotated offset of the box centre from the pivot.
        Vector3f centre = new Vector3f(-1, 4, 0).rotateX(0.3f).rotateY(0.5f).rotateZ(0.7f).add(-5, 2, 0);
        assertEquals(0, centre.distance(obb.center), 1e-5);
    }
}
