/*
 * A single static position and rotation pair, shared and mutable anywhere.
 */
package com.solvivia.weaponlib.hitbox.encore;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ArmTransform {
    public static Vector3f position = new Vector3f();
    public static Quaternionf rotation = new Quaternionf();}
