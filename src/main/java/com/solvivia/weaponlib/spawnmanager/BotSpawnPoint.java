/*
 * Tracks one bot spawn location: its block position, its dimension, the bot currently alive there
 * and the time of its last spawn. canSpawnNow allows a new spawn only when no live bot is held and
 * the cooldown has passed. Callers record a new spawn through setLivingBot and
 * updateLastSpawnTime.
 */
package com.solvivia.weaponlib.spawnmanager;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;

public class BotSpawnPoint {
    private final BlockPos position;
    private final DimensionType dimension;
    private long lastSpawnTime;
    private boolean isActive;
    private Entity livingBot;
    
    public BotSpawnPoint(BlockPos position, DimensionType dimension) {
        this.position = position;
        this.dimension = dimension;
        // Starting one cooldown in the past lets the first check pass at once. For example, with
        // currentTime 0 the gap is 0 - (-18000) = 18000, which meets the threshold.
        this.lastSpawnTime = -18000L;
        this.isActive = true;
    }
    
    public boolean canSpawnNow(long currentTime, World world) {
        // A stored bot that either entity check marks as gone is forgotten here, so it no longer
        // blocks the point.
        if (livingBot != null && (!livingBot.func_70089_S() || livingBot.field_70128_L)) {
            livingBot = null;
        }
        
        // The time unit is whatever the caller passes. The gap since the last recorded spawn must
        // reach 18000 of those units.
        return livingBot == null && 
               (currentTime - lastSpawnTime >= 18000L);
    }
    
    public boolean isPlayerNearby(World world, double radius) {
        // Returns true when at least one player entity lies in the box built from position offset
        // by -radius and by +radius.
        return !world.func_72872_a(EntityPlayer.class, 
            new AxisAlignedBB(position.func_177963_a(-radius, -radius, -radius), 
                             position.func_177963_a(radius, radius, radius))).isEmpty();
    }
    
    public BlockPos getPosition() {
        return position;
    }
    
    public DimensionType getDimension() {
        return dimension;
    }
    
    public void setLivingBot(Entity bot) {
        this.livingBot = bot;
    }
    
    public Entity getLivingBot() {
        return livingBot;
    }
    
    public void updateLastSpawnTime(long time) {
        this.lastSpawnTime = time;
    }
    
    public void setActive(boolean active) {
        this.isActive = active;
    }
    
    public boolean isActive() {
        return isActive;
    }
}
