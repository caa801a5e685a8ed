package com.solvivia.weaponlib.hitbox.OBB;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Holds one matrix per player and part name; a later store for the same pair replaces the earlier
 * one. A player's entry goes once nothing else holds the player.
 */
public class PlayerPartMatrixStorage {

    private static final Map<EntityPlayer, Map<String, Matrix4f>> store = Collections.synchronizedMap(new WeakHashMap<>());

    public static void store(EntityPlayer player, String part, Matrix4f matrix) {
        // The inner map is created at most once per player, so concurrent first stores for a
        // player share it.
        store.computeIfAbsent(player, k -> new ConcurrentHashMap<>()).put(part, matrix);
    }

    public static Matrix4f get(EntityPlayer player, String part) {
        Map<String, Matrix4f> parts = store.get(player);
        // Returns null both for an unknown player and for an unknown part.
        return parts == null ? null : parts.get(part);
    }
}
