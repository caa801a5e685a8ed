/*
 * Pairs a name with a LocalOBB and derives the box's world axes from its current rotation.
 */
package com.solvivia.weaponlib.hitbox.carabiscouille;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class NamedOBB {
    public final String name;
    public final LocalOBB obb;
    public NamedOBB(String name, LocalOBB obb) {
        this.name = name;
        this.obb = obb;}
    /**
     * The box's X, Y and Z axes in the world.
     */
    public Vector3f[] getAxes() {
        // Fetched once, so all three axes come from the same world rotation.
        Quaternionf rotation = obb.getRotation();
        return new Vector3f[]{
                rotation.transform(new Vector3f(1, 0, 0)),
                rotation.transform(new Vector3f(0, 1, 0)),
                rotation.transform(new Vector3f(0, 0, 1))};}}
