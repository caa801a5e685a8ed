package com.solvivia.weaponlib.hitbox.carabiscouille;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Box given in its parent's space; the centre and rotation are mapped to the world on each read.
 */
public class LocalOBB {
    /**
     * The half extents are handed out as given and are not touched by the parent's scale.
     */
    private final Vector3f halfExtents;
    private final Vector3f localCenter;
    private final Quaternionf localRotation;
    private final ICoordinateConverter parent;
    public LocalOBB(Vector3f halfExtents, Vector3f localCenter, Quaternionf localRotation, ICoordinateConverter parent) {
        this.halfExtents = halfExtents;
        this.localCenter = localCenter;
        this.localRotation = localRotation;
        this.parent = parent;}
    /**
     * Each read maps through the parent's current state, so the box follows the last update
     * without being rebuilt.
     */
    public Vector3f getCenter() {
        return parent.toWorld(localCenter);}
    public Vector3f getHalfExtents() {
        return halfExtents;}
    public Quaternionf getRotation() {
        return parent.toWorld(localRotation);}}
