// Stand-in for Minecraft 1.12.2's ITickable (the game is not served by any registry): ticked by the world every tick.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a(); // update
}
