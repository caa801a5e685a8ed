// Stand-in for Minecraft 1.12.2's ItemBlock (the game is not served by any registry): the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block field_150939_a; // block

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }
}
