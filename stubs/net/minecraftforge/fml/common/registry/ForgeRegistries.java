// Stand-in for Forge 1.12.2's ForgeRegistries (Forge is not served by any registry): the game's registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry.Simple<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry.Simple<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry.Simple<>();
}
