/*
 * Keeps position, rotation and size records in nested concurrent maps, keyed by player name and
 * then part name. setBodyPart creates the inner map on first use and stores copies of its inputs.
 * The getters read records back, and setPosition replaces one field while keeping the others.
 * getAllForPlayer_Old reduces a player's records to a plain map from part name to position.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class LocalBodyPartPositions {
    public static class BodyPartData {
        public Vector3f position;
        public Quaternionf rotation;
        public Vector3f size;
        public BodyPartData(Vector3f position, Quaternionf rotation, Vector3f size) {
            // Copies are stored, so later changes to the caller's vectors do not reach the record.
            this.position = new Vector3f(position);
            this.rotation = new Quaternionf(rotation);
            this.size = new Vector3f(size);}}
    private static final Map<String, Map<String, BodyPartData>> data = new ConcurrentHashMap<>();
    public static void setBodyPart(String playerName, String partName, Vector3f position, Quaternionf rotation, Vector3f size) {
        data.computeIfAbsent(playerName, k -> new ConcurrentHashMap<>())
                .put(partName, new BodyPartData(position, rotation, size));}
    public static BodyPartData getBodyPart(String playerName, String partName) {
        Map<String, BodyPartData> parts = data.get(playerName);
        if (parts == null) return null;
        return parts.get(partName);}
    public static Map<String, BodyPartData> getAllForPlayer(String playerName) {
        // For a known player this returns the stored inner map itself, so changes to it alter the
        // data. For an unknown player it returns a new empty map that is not stored.
        return data.getOrDefault(playerName, new HashMap<>());}
    /**
     * Stores the position for the part, keeping its rotation and size when it has them.
     */
    public static void setPosition(String playerName, String partName, Vector3f position) {
        BodyPartData part = getBodyPart(playerName, partName);
        // A part seen for the first time gets an identity rotation and a zero size.
        setBodyPart(playerName, partName, position,
                part != null ? part.rotation : new Quaternionf(), part != null ? part.size : new Vector3f());}
    public static Vector3f getPosition(String playerName, String partName) {
        BodyPartData part = getBodyPart(playerName, partName);
        // Returns the stored vector itself, not a copy, or null for an unknown player or part.
        return part != null ? part.position : null;}
    public static Map<String, Vector3f> getAllForPlayer_Old(String playerName) {
        Map<String, Vector3f> old = new HashMap<>();
        Map<String, BodyPartData> parts = getAllForPlayer(playerName);
        for (Map.Entry<String, BodyPartData> entry : parts.entrySet()) {
            old.put(entry.getKey(), entry.getValue().position);}
        return old;}}
