/*
 * Body regions that hit boxes and stored part matrices are keyed by.
 */
package com.solvivia.weaponlib.hitbox;

public enum HitPart {
    HEAD,
    FACE,
    TORSO,
    LEFT_ARM,
    RIGHT_ARM,
    LEFT_LEG,
    RIGHT_LEG,
    UNKNOWN

}
