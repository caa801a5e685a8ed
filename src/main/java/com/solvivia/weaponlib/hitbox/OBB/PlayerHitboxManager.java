package com.solvivia.weaponlib.hitbox.OBB;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

public class PlayerHitboxManager {

    private static final Map<EntityPlayer, Map<String, OBB>> boxes = new HashMap<>();

    /**
     * Does nothing without a "baseView" matrix, keeping any earlier map. Parts without a stored
     * matrix are left out of the new map.
     */
    public static void updatePlayerHitboxes(EntityPlayer p, ModelPlayer model) {
        Matrix4f base = PlayerPartMatrixStorage.get(p, "baseView");
        if (base == null) return;
        Matrix4f invBase = Matrix4f.invert(base);

        Map<String, OBB> map = new HashMap<>();
        for (String part : boxesDefinition.keySet()) {
            Matrix4f pm = PlayerPartMatrixStorage.get(p, part);
            if (pm == null) continue;
            // Multiplying by the inverse base matrix removes the base view, leaving the part
            // relative to it.
            Matrix4f wm = invBase.mul(pm);

            // Elements 12 to 14 hold the translation and 0 to 10 hold the three axis columns,
            // following GL column-major layout.
            float cx = wm.m[12], cy = wm.m[13], cz = wm.m[14];
            double[] ext = boxesDefinition.get(part);
            OBB obb = new OBB(new Vec3d(cx, cy, cz),
                    axesFromMatrix(wm),
                    new double[]{ext[0]/32, ext[1]/32, ext[2]/32});
            map.put(part, obb);
        }
        boxes.put(p, map);
    }

    private static Vec3d[] axesFromMatrix(Matrix4f wm) {
        return new Vec3d[]{
                new Vec3d(wm.m[0], wm.m[1], wm.m[2]),
                new Vec3d(wm.m[4], wm.m[5], wm.m[6]),
                new Vec3d(wm.m[8], wm.m[9], wm.m[10])
        };
    }

    /**
     * Full box sizes in model units. The static block below must follow this declaration so the
     * map exists when it is filled.
     */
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
        // With no stored boxes a new empty map is returned, and changes to it are not kept.
        return boxes.getOrDefault(p, new HashMap<>());
    }
}
