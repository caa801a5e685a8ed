// Stand-in for Minecraft 1.12.2's EnumFacing (the game is not served by any registry): the six block faces.
package net.minecraft.util;

public enum EnumFacing { DOWN, UP, NORTH, SOUTH, WEST, EAST }
