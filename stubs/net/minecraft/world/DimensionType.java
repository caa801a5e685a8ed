// Stand-in for Minecraft 1.12.2's DimensionType (the game is not served by any registry).
package net.minecraft.world;

public enum DimensionType { OVERWORLD, NETHER, THE_END }
