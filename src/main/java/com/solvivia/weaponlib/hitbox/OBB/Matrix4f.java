package com.solvivia.weaponlib.hitbox.OBB;

import java.nio.FloatBuffer;

import org.lwjgl.util.vector.Vector4f;

/**
 * 4x4 matrix in GL column-major order: elements 12 to 14 are the translation. The arithmetic is
 * LWJGL's.
 */
public class Matrix4f {
    /**
     * Column-major order: element 4 * column + row.
     */
    public final float[] m = new float[16];

    /**
     * Reads the 16 floats from the buffer's start, whatever its position.
     */
    public static Matrix4f fromGLBuffer(FloatBuffer buffer) {
        Matrix4f result = new Matrix4f();
        for (int i = 0; i < 16; i++) {
            // An absolute get, so the buffer's position is left where it was.
            result.m[i] = buffer.get(i);
        }
        return result;
    }

    public static Matrix4f invert(Matrix4f matrix) {
        return of(org.lwjgl.util.vector.Matrix4f.invert(matrix.toLwjgl(), null));
    }

    /**
     * Returns this times other; neither is changed.
     */
    public Matrix4f mul(Matrix4f other) {
        return of(org.lwjgl.util.vector.Matrix4f.mul(toLwjgl(), other.toLwjgl(), null));
    }

    /**
     * Transforms the vector in place.
     */
    public void transform(Vector4f vec) {
        org.lwjgl.util.vector.Matrix4f.transform(toLwjgl(), vec, vec);
    }

    /**
     * Every operation works on a fresh LWJGL copy and writes its result into a new Matrix4f, so
     * this array is never changed by it.
     */
    private org.lwjgl.util.vector.Matrix4f toLwjgl() {
        org.lwjgl.util.vector.Matrix4f matrix = new org.lwjgl.util.vector.Matrix4f();
        matrix.load(FloatBuffer.wrap(m));
        return matrix;
    }

    private static Matrix4f of(org.lwjgl.util.vector.Matrix4f matrix) {
        Matrix4f result = new Matrix4f();
        matrix.store(FloatBuffer.wrap(result.m));
        return result;
    }
}
