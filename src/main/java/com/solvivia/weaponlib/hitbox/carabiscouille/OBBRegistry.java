/*
 * Keeps each player's most recent list of named boxes; set replaces the whole list, and
 * updatePlayerOBBs passes the player to PlayerOBBBuilder.
 */
package com.solvivia.weaponlib.hitbox.carabiscouille;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class OBBRegistry {
    /**
     * A concurrent map, so reads and replacements from different threads need no locking.
     */
    private static final Map<EntityPlayer, List<NamedOBB>> obbs = new ConcurrentHashMap<>();
    public static void set(EntityPlayer player, List<NamedOBB> list) {
        obbs.put(player, list);}
    /**
     * An empty list for a player with no boxes.
     */
    public static List<NamedOBB> getOBBs(EntityPlayer player) {
        return obbs.getOrDefault(player, Collections.emptyList());}
    public static void updatePlayerOBBs(EntityPlayer player) {
        PlayerOBBBuilder.updateOBBs(player);}}
