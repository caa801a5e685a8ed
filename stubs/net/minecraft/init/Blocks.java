// Stand-in for Minecraft 1.12.2's Blocks (the game is not served by any registry): the game's blocks that the
// stand-in world uses.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a).setRegistryName("minecraft", "air");     // AIR
    public static final Block field_150348_b = new Block(Material.field_151576_e).setRegistryName("minecraft", "stone");   // STONE
}
