package com.solvivia.weaponlib.hitbox.carabiscouille;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Maps points and rotations from a model's space to the world.
 */
public interface ICoordinateConverter {
    /**
     * A point takes the full transform with its scale; a rotation takes only the turn.
     */
    Vector3f toWorld(Vector3f localPoint);
    Quaternionf toWorld(Quaternionf localRotation);}
