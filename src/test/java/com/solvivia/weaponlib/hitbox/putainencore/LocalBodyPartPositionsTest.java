/*
 * Checks the static LocalBodyPartPositions store, keyed by a player name and a part name.
 * setPosition stores a position; on an entry made by setBodyPart it replaces only the position and
 * keeps the rotation and size. Each case uses its own player name, since the static store is
 * shared across tests.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import static org.junit.Assert.*;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.Test;

public class LocalBodyPartPositionsTest {
    @Test
    public void setPositionStoresItAndKeepsRotationAndSize() {
        Vector3f pos = new Vector3f(1, 2, 3);
        LocalBodyPartPositions.setPosition("LbpA", "head", pos);
        // The comparison is by value, so the stored vector need not be the same object.
        assertEquals(pos, LocalBodyPartPositions.getPosition("LbpA", "head"));

        Quaternionf rot = new Quaternionf().rotateY(0.4f);
        LocalBodyPartPositions.setBodyPart("LbpB", "body", new Vector3f(), rot, new Vector3f(0.5f, 0.75f, 0.25f));
        LocalBodyPartPositions.setPosition("LbpB", "body", new Vector3f(4, 5, 6));
        LocalBodyPartPositions.BodyPartData part = LocalBodyPartPositions.getBodyPart("LbpB", "body");
        assertEquals(new Vector3f(4, 5, 6), part.position);
        assertEquals(rot, part.rotation);
        assertEquals(new Vector3f(0.5f, 0.75f, 0.25f), part.size);
    }
}
