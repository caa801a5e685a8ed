// Stand-in for Minecraft 1.12.2's IBlockState (the game is not served by any registry): a block in one state.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public interface IBlockState {
    Block func_177230_c(); // getBlock

    default Material func_185904_a() { // getMaterial
        return func_177230_c().func_149688_o(this);
    }

    default boolean func_185914_p() { // isOpaqueCube
        return func_177230_c().func_149662_c(this);
    }
}
