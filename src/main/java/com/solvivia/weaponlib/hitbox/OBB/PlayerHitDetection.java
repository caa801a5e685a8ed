package com.solvivia.weaponlib.hitbox.OBB;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

public class PlayerHitDetection {

    public static String getHitBodyPart(EntityPlayer player, Vec3d hitPos) {
        // Picks the renderer from the skin map using the skin type derived from the player's UUID.
        RenderPlayer render = Minecraft.func_71410_x().func_175598_ae()
                .getSkinMap().get(DefaultPlayerSkin.func_177332_b(player.func_110124_au()));
        ModelPlayer model = render.func_177087_b();

        Vec3d playerPos = new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);

        float scale = 0.0625f;

        // HashMap order is unspecified, so where boxes overlap, whichever entry comes first wins.
        // "unknown" is returned when no box contains the point.
        Map<String, AxisAlignedBB> boxes = new HashMap<>();

        boxes.put("head", getAABBFromModel(playerPos, model.field_78116_c, scale));
        boxes.put("body", getAABBFromModel(playerPos, model.field_78115_e, scale));
        boxes.put("rightArm", getAABBFromModel(playerPos, model.field_178723_h, scale));
        boxes.put("leftArm", getAABBFromModel(playerPos, model.field_178724_i, scale));
        boxes.put("rightLeg", getAABBFromModel(playerPos, model.field_178721_j, scale));
        boxes.put("leftLeg", getAABBFromModel(playerPos, model.field_178722_k, scale));

        // The boxes are in the player's own frame, so the point is turned about the feet by the
        // body yaw into the yaw-0 frame first.
        Vec3d local = hitPos.func_178788_d(playerPos).func_178785_b((float) Math.toRadians(player.field_70761_aq)).func_178787_e(playerPos);
        for (Map.Entry<String, AxisAlignedBB> entry : boxes.entrySet()) {
            if (entry.getValue().func_72318_a(local)) {
                return entry.getKey();
            }
        }

        return "unknown";
    }

    /**
     * The result is axis-aligned. It uses the part's three position fields plus the first box's
     * start and end fields, all scaled by 1/16. Model y points down from 24 units above the feet,
     * as in HitboxModelData. Rotation is not applied.
     */
    private static AxisAlignedBB getAABBFromModel(Vec3d origin, ModelRenderer part, float scale) {
        float px = part.field_78800_c * scale;
        float py = part.field_78797_d * scale;
        float pz = part.field_78798_e * scale;

        // Each part needs at least one box here.
        ModelBox box = part.field_78804_l.get(0);
        float sx = (box.field_78252_a) * scale;
        float sy = (box.field_78250_b) * scale;
        float sz = (box.field_78251_c) * scale;

        float ex = (box.field_78248_d) * scale;
        float ey = (box.field_78249_e) * scale;
        float ez = (box.field_78246_f) * scale;

        // With scale 0.0625, a 4-unit span becomes 0.25 blocks.
        Vec3d min = origin.func_72441_c(px + sx, 24 * scale - (py + ey), pz + sz);
        Vec3d max = origin.func_72441_c(px + ex, 24 * scale - (py + sy), pz + ez);

        return new AxisAlignedBB(min, max);
    }
}
