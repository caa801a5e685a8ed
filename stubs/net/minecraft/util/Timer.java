// Stand-in for Minecraft 1.12.2's Timer (the game is not served by any registry): how far the frame is between
// two ticks.
package net.minecraft.util;

public class Timer {
    public float field_194147_b; // renderPartialTicks
}
