/*
 * Records one model part's posed modelview for a player. It pushes the GL matrix, applies the
 * part's transform, reads GL_MODELVIEW_MATRIX into HitboxModelData, then pops so drawing continues
 * from the matrix it started with.
 */
package com.solvivia.weaponlib.hitbox;

import java.nio.FloatBuffer;
import java.util.UUID;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;

public class MatrixCapture {
    public static void capture(ModelRenderer part, float scale, UUID playerId, HitPart hitPart) {
        GlStateManager.func_179094_E();
        part.func_78794_c(scale);

        FloatBuffer buffer = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, buffer);
        // Rewinding puts the position back at 0 so load reads all sixteen floats from the start.
        buffer.rewind();

        Matrix4f matrix = new Matrix4f();
        matrix.load(buffer);

        HitboxModelData.storeMatrix(playerId, hitPart, matrix);
        GlStateManager.func_179121_F();

        System.out.println("[DEBUG] Captured matrix for " + hitPart + ": " + matrix);
    }
}
