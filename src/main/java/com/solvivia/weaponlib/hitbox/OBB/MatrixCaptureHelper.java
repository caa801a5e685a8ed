/*
 * Snapshots the current modelview as "baseView", then each limb's modelview after only that limb's
 * transform, and stores each in PlayerPartMatrixStorage under a fixed name.
 * PlayerHitboxManager.updatePlayerHitboxes looks up these same names, so it yields boxes only
 * after this has run while the player's model matrix is current.
 */
package com.solvivia.weaponlib.hitbox.OBB;

import java.nio.FloatBuffer;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class MatrixCaptureHelper {
    /**
     * One buffer is shared by every call. Each read clears it first, and the matrix is built from
     * it before the next read reuses it.
     */
    private static final FloatBuffer matrixBuffer = BufferUtils.createFloatBuffer(16);

    /**
     * Each part is read inside its own push/pop so transforms never leak between parts. Each part
     * uses only its own transform, as the model draws it.
     */
    public static void captureAllPartMatrices(EntityPlayer player, ModelPlayer model) {
        System.out.println("[MatrixCaptureHelper] Capturing matrices for player: " + player.func_70005_c_());
        // The modelview before any part transform, which the part boxes are taken relative to.
        PlayerPartMatrixStorage.store(player, "baseView", getCurrentMatrix());

        GL11.glPushMatrix();
        // 0.0625 is 1/16, the same scale that turns model units into blocks when the model is
        // drawn.
        model.field_78116_c.func_78794_c(0.0625f);

        Matrix4f headMatrix = getCurrentMatrix();
        PlayerPartMatrixStorage.store(player, "head", headMatrix);

        // Popping restores the base view, so the next part starts from the same matrix as this one
        // did.
        GL11.glPopMatrix();



        GL11.glPushMatrix();
        model.field_78115_e.func_78794_c(0.0625f);

        Matrix4f bodyMatrix = getCurrentMatrix();
        PlayerPartMatrixStorage.store(player, "body", bodyMatrix);

        GL11.glPopMatrix();



        GL11.glPushMatrix();
        model.field_178723_h.func_78794_c(0.0625f);

        Matrix4f rightArmMatrix = getCurrentMatrix();
        PlayerPartMatrixStorage.store(player, "rightArm", rightArmMatrix);

        GL11.glPopMatrix();



        GL11.glPushMatrix();
        model.field_178724_i.func_78794_c(0.0625f);

        Matrix4f leftArmMatrix = getCurrentMatrix();
        PlayerPartMatrixStorage.store(player, "leftArm", leftArmMatrix);

        GL11.glPopMatrix();



        GL11.glPushMatrix();
        model.field_178721_j.func_78794_c(0.0625f);

        Matrix4f rightLegMatrix = getCurrentMatrix();
        PlayerPartMatrixStorage.store(player, "rightLeg", rightLegMatrix);

        GL11.glPopMatrix();


        // LEFT LEG
        GL11.glPushMatrix();
        model.field_178722_k.func_78794_c(0.0625f);

        Matrix4f leftLegMatrix = getCurrentMatrix();
        PlayerPartMatrixStorage.store(player, "leftLeg", leftLegMatrix);

        GL11.glPopMatrix();

        System.out.println("[MatrixCaptureHelper] All matrices captured successfully");
    }

    private static Matrix4f getCurrentMatrix() {
        // clear resets position and limit, so glGetFloat fills all sixteen floats from index 0.
        matrixBuffer.clear();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrixBuffer);
        return Matrix4f.fromGLBuffer(matrixBuffer);
    }
}
