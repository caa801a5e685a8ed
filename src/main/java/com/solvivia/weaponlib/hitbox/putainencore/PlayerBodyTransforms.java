/*
 * Holds mutable transforms in nested maps keyed by player name and part name, each with a
 * last-update time. getTransform creates missing entries and returns the live object for callers
 * to write into. hasValidTransforms and cleanupOldTransforms judge freshness against a 5000 ms
 * timeout.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import java.util.HashMap;
import java.util.Map;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PlayerBodyTransforms {
    public static class BodyPartTransform {
        public Vector3f position = new Vector3f();
        public Quaternionf rotation = new Quaternionf();
        public Vector3f worldPosition = new Vector3f();
        public Quaternionf worldRotation = new Quaternionf();
        public long lastUpdateTime = 0;}
    private static final Map<String, Map<String, BodyPartTransform>> playerTransforms = new HashMap<>();
    private static final long TRANSFORM_TIMEOUT = 5000;
    public static BodyPartTransform getTransform(String playerName, String partName) {
        Map<String, BodyPartTransform> transforms = playerTransforms.computeIfAbsent(playerName, k -> new HashMap<>());
        BodyPartTransform transform = transforms.computeIfAbsent(partName, k -> new BodyPartTransform());
        // Every fetch stamps the time, whether for reading or writing, so merely reading a part
        // keeps it fresh.
        transform.lastUpdateTime = System.currentTimeMillis();
        return transform;}
    public static boolean hasValidTransforms(String playerName) {
        Map<String, BodyPartTransform> transforms = playerTransforms.get(playerName);
        if (transforms == null || transforms.isEmpty()) {return false;}
        long currentTime = System.currentTimeMillis();
        for (BodyPartTransform transform : transforms.values()) {
            // Valid means at least one part updated within the timeout whose world position lies
            // more than 0.1 from the origin, that is, a squared length above 0.01.
            if (currentTime - transform.lastUpdateTime < TRANSFORM_TIMEOUT &&
                    transform.worldPosition.lengthSquared() > 0.01f) {
                return true;}}
        return false;}
    public static void cleanupOldTransforms() {
        long currentTime = System.currentTimeMillis();
        // Stale parts are removed first, then any player left with no parts.
        playerTransforms.entrySet().removeIf(playerEntry -> {
            playerEntry.getValue().entrySet().removeIf(partEntry ->
                    currentTime - partEntry.getValue().lastUpdateTime > TRANSFORM_TIMEOUT);
            return playerEntry.getValue().isEmpty();});}
    public static void clearPlayer(String playerName) {
        playerTransforms.remove(playerName);}}
