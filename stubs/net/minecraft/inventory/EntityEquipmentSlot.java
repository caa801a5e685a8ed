// Stand-in for Minecraft 1.12.2's EntityEquipmentSlot (the game is not served by any registry).
package net.minecraft.inventory;

public enum EntityEquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
