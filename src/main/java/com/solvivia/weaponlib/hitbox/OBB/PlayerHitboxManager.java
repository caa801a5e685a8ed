/*
 * Builds each player's oriented hit boxes from matrices stored by MatrixCaptureHelper. Each part
 * matrix is combined with the inverted "baseView", the middle of the part's first model box is
 * taken through the result, and that matrix's first three columns become the box axes. The results
 * are kept per player and read back through getPlayerHitboxes.
 */
package com.solvivia.weaponlib.hitbox.OBB;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.util.vector.Vector4f;

public class PlayerHitboxManager {

    /**
     * Because this is a WeakHashMap, an entry can vanish once its player object is otherwise
     * unreachable.
     */
    private static final Map<EntityPlayer, Map<String, OBB>> boxes = new WeakHashMap<>();

    public static void updatePlayerHitboxes(EntityPlayer p, ModelPlayer model) {
        Matrix4f base = PlayerPartMatrixStorage.get(p, "baseView");
        // Without a base view nothing changes, and the player's earlier boxes remain.
        if (base == null) return;
        Matrix4f invBase = Matrix4f.invert(base);

        Map<String, ModelRenderer> renderers = new HashMap<>();
        renderers.put("head", model.field_78116_c);
        renderers.put("body", model.field_78115_e);
        renderers.put("rightArm", model.field_178723_h);
        renderers.put("leftArm", model.field_178724_i);
        renderers.put("rightLeg", model.field_178721_j);
        renderers.put("leftLeg", model.field_178722_k);

        Map<String, OBB> map = new HashMap<>();
        // Each key here must also be in renderers and be stored under the same name by
        // MatrixCaptureHelper. A part with no stored matrix is left out, and since the map is
        // rebuilt each call, its earlier box is dropped too.
        for (String part : boxesDefinition.keySet()) {
            Matrix4f pm = PlayerPartMatrixStorage.get(p, part);
            if (pm == null) continue;
            Matrix4f wm = invBase.mul(pm);

            // The centre is the middle of the part's first model box (model units times 1/16, as
            // captured) taken through the part matrix; elements 0 to 10 hold the three axis
            // columns, following GL column-major layout.
            ModelBox mb = renderers.get(part).field_78804_l.get(0);
            // Adding start and end and dividing by 32 gives the midpoint in blocks: a box from -4
            // to 4 centres at 0, and one from 0 to 12 centres at 0.375.
            Vector4f c = new Vector4f((mb.field_78252_a + mb.field_78248_d) / 32, (mb.field_78250_b + mb.field_78249_e) / 32,
                    (mb.field_78251_c + mb.field_78246_f) / 32, 1);
            wm.transform(c);
            // The definition sizes are full widths in model units; dividing by 32 turns them into
            // half-sizes in blocks, so 8 becomes 0.25.
            double[] ext = boxesDefinition.get(part);
            OBB obb = new OBB(new Vec3d(c.x, c.y, c.z),
                    axesFromMatrix(wm),
                    new double[]{ext[0]/32, ext[1]/32, ext[2]/32});
            map.put(part, obb);
        }
        boxes.put(p, map);
    }

    /**
     * The axes are taken unnormalized, so any scale in the matrix stays in their length.
     */
    private static Vec3d[] axesFromMatrix(Matrix4f wm) {
        return new Vec3d[]{
                new Vec3d(wm.m[0], wm.m[1], wm.m[2]),
                new Vec3d(wm.m[4], wm.m[5], wm.m[6]),
                new Vec3d(wm.m[8], wm.m[9], wm.m[10])
        };
    }

    private static final Map<String, double[]> boxesDefinition = new HashMap<>();

    static {
        boxesDefinition.put("head", new double[]{8, 8, 8});
        boxesDefinition.put("body", new double[]{8, 12, 4});
        boxesDefinition.put("rightArm", new double[]{4, 12, 4});
        boxesDefinition.put("leftArm", new double[]{4, 12, 4});
        boxesDefinition.put("rightLeg", new double[]{4, 12, 4});
        boxesDefinition.put("leftLeg", new double[]{4, 12, 4});
    }

    public static Map<String, OBB> getPlayerHitboxes(EntityPlayer p) {
        // An unknown player gets a fresh empty map; a known player gets the stored map itself.
        return boxes.getOrDefault(p, new HashMap<>());
    }
}
