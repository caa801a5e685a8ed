/*
 * Caches pose data per player UUID in two static maps. captureModelData records each limb's pivot
 * and angles, plus sneaking and the head angles for the current frame. storeMatrix keeps one
 * matrix per HitPart, which getMatrix hands back to OBBHitbox and EntityOBBHitboxManager. Each
 * capture or store replaces that player's earlier entry, so readers see the latest pose; before
 * any capture or store, the getters return null.
 */
package com.solvivia.weaponlib.hitbox;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.model.ModelRenderer;

import org.lwjgl.util.vector.Matrix4f;

public class HitboxModelData {

    private static final Map<UUID, ModelData> playerModelData = new HashMap<>();
    /**
     * The inner maps are EnumMaps made on a player's first store, and a part never stored reads as
     * null.
     */
    private static final Map<UUID, Map<HitPart, Matrix4f>> playerMatrices = new HashMap<>();

    public static class Transform {
        public final double x, y, z;
        public final float rotX, rotY, rotZ;
        public Transform(double x, double y, double z, float rotX, float rotY, float rotZ) {
            this.x = x; this.y = y; this.z = z;
            this.rotX = rotX; this.rotY = rotY; this.rotZ = rotZ;
        }
    }

    public static class ModelData {
        public Transform headTransform;
        public Transform bodyTransform;
        public Transform leftArmTransform;
        public Transform rightArmTransform;
        public Transform leftLegTransform;
        public Transform rightLegTransform;
        public boolean sneaking;
        public float headYaw;
        public float headPitch;
    }

    /**
     * Linear blend: prev 10, current 20 and partialTicks 0.25 give 12.5; partialTicks 0 returns
     * prev and 1 returns current.
     */
    public static float interpolate(float prev, float current, float partialTicks) {
        return prev + (current - prev) * partialTicks;
    }

    public static void captureModelData(AbstractClientPlayer player, ModelPlayer model) {
        ModelData data = new ModelData();
        data.headTransform = getModelRendererTransform(model.field_78116_c, "head");
        data.bodyTransform = getModelRendererTransform(model.field_78115_e, "body");
        data.leftArmTransform = getModelRendererTransform(model.field_178724_i, "leftArm");
        data.rightArmTransform = getModelRendererTransform(model.field_178723_h, "rightArm");
        data.leftLegTransform = getModelRendererTransform(model.field_178722_k, "leftLeg");
        data.rightLegTransform = getModelRendererTransform(model.field_178721_j, "rightLeg");
        data.sneaking = player.func_70093_af();

        // The render partial tick places head yaw and pitch between the last two ticks, so they
        // match the frame being drawn.
        float partialTicks = Minecraft.func_71410_x().func_184121_ak();
        data.headYaw = interpolate(player.field_70758_at, player.field_70759_as, partialTicks);
        data.headPitch = interpolate(player.field_70127_C, player.field_70125_A, partialTicks);

        playerModelData.put(player.func_110124_au(), data);
    }

    private static Transform getModelRendererTransform(ModelRenderer renderer, String name) {
        System.out.println("[" + name + "] rotationPoint = (" + renderer.field_78800_c + ", " + renderer.field_78797_d + ", " + renderer.field_78798_e + ")");
        System.out.println("[" + name + "] rotateAngle    = (" + renderer.field_78795_f + ", " + renderer.field_78796_g + ", " + renderer.field_78808_h + ")");

        // The pivot is divided by 16 to turn model units into blocks, and y is flipped about 24
        // units because model y grows downward: a pivot at model y 12 gives (24 - 12) / 16 = 0.75.
        // The angles pass through unchanged.
        return new Transform(
                renderer.field_78800_c / 16.0,
                (24.0F - renderer.field_78797_d) / 16.0,
                renderer.field_78798_e / 16.0,
                renderer.field_78795_f, renderer.field_78796_g, renderer.field_78808_h
        );
    }

    public static ModelData getModelData(UUID playerId) {
        return playerModelData.get(playerId);
    }

    public static void storeMatrix(UUID playerId, HitPart part, Matrix4f matrix) {
        // A copy is stored, so the caller may reuse or change its own matrix afterwards; a second
        // store for the same part overwrites the first.
        playerMatrices.computeIfAbsent(playerId, k -> new EnumMap<>(HitPart.class)).put(part, new Matrix4f(matrix));
    }

    public static Matrix4f getMatrix(UUID playerId, HitPart part) {
        Map<HitPart, Matrix4f> matrices = playerMatrices.get(playerId);
        // Returns the stored instance itself, so changing it alters what later readers get.
        return matrices != null ? matrices.get(part) : null;
    }
}
