// Stand-in for LWJGL 2's GL11 (OpenGL needs a display and a GPU): only the modelview matrix stack, kept with the
// served org.lwjgl.util.vector.Matrix4f. It shadows the class of the same name in the lwjgl jar.
package org.lwjgl.opengl;

import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.Deque;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;

public final class GL11 {
    public static final int GL_MODELVIEW_MATRIX = 0x0BA6;

    private static final Deque<Matrix4f> stack = new ArrayDeque<>();
    private static Matrix4f current = new Matrix4f();

    public static void glLoadIdentity() {
        current.setIdentity();
    }

    public static void glPushMatrix() {
        stack.push(new Matrix4f(current));
    }

    public static void glPopMatrix() {
        // Popping an empty stack throws here, unlike OpenGL, which records GL_STACK_UNDERFLOW and
        // keeps the matrix.
        current = stack.pop();
    }

    public static void glTranslatef(float x, float y, float z) {
        current.translate(new Vector3f(x, y, z));
    }

    /** Turns by angle degrees about the axis (x, y, z). */
    public static void glRotatef(float angle, float x, float y, float z) {
        Vector3f axis = new Vector3f(x, y, z);
        axis.normalise();
        current.rotate((float) Math.toRadians(angle), axis);
    }

    public static void glScalef(float x, float y, float z) {
        current.scale(new Vector3f(x, y, z));
    }

    /** Writes the 16 floats of the modelview matrix, column by column, from the buffer's position on; the position stays. */
    public static void glGetFloat(int pname, FloatBuffer params) {
        if (pname != GL_MODELVIEW_MATRIX) throw new IllegalArgumentException("Unsupported pname " + pname);
        FloatBuffer copy = params.duplicate();
        current.store(copy);
    }
}
