/*
 * Sets up the mod when Forge loads it. preInit opens the network channel, registers the weapon
 * sound message, the bench's tile entity and this class as GUI handler, and, on the client only,
 * the debug key bindings. The static methods answer Forge's block and item registry events.
 * NETWORK stays null until preInit runs, so no message can be sent before then. Opening the bench
 * goes from the block click through Forge's openGui to the two GUI methods here, which share one
 * check of id and tile.
 */
package com.solvivia.mwc;

import com.solvivia.mwc.init.MWCItems;
import com.solvivia.mwc.network.messages.WeaponSoundMessage;
import com.solvivia.weaponlib.Plates;
import com.solvivia.weaponlib.crafting.repairbench.BlockRepairBench;
import com.solvivia.weaponlib.crafting.repairbench.ContainerRepairBench;
import com.solvivia.weaponlib.crafting.repairbench.GuiRepairBench;
import com.solvivia.weaponlib.crafting.repairbench.TileEntityRepairBench;
import com.solvivia.weaponlib.hitbox.putainencore.DebugKeybinds;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's start: registers the repair bench, the items, the weapon sound message and, on the
 * client, the hitbox debug key; it is also the GUI handler for the bench.
 */
@Mod(modid = MWC.MODID)
@Mod.EventBusSubscriber(modid = MWC.MODID)
public class MWC implements IGuiHandler {
    public static final String MODID = "mwc";
    public static final int GUI_REPAIR_BENCH = 0;
    /**
     * Built when the class loads, so registerBlocks registers the same block object that
     * registerItems wraps in an ItemBlock.
     */
    public static final Block REPAIR_BENCH = new BlockRepairBench();

    @Mod.Instance(MODID)
    public static MWC instance;

    public static SimpleNetworkWrapper NETWORK;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        // Discriminator 0 on this channel; Side.CLIENT means the handler runs where the message
        // arrives, on the client.
        NETWORK.registerMessage(WeaponSoundMessage.Handler.class, WeaponSoundMessage.class, 0, Side.CLIENT);
        GameRegistry.registerTileEntity(TileEntityRepairBench.class, new ResourceLocation(MODID, "repair_bench"));
        // The first argument must be the @Mod.Instance object, and this instance is both that mod
        // object and the handler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, this);
        if (event.getSide() == Side.CLIENT) {
            DebugKeybinds.init();
            MinecraftForge.EVENT_BUS.register(DebugKeybinds.class);
        }
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().register(REPAIR_BENCH);
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        // The block's item takes the block's registry name, so both sit under mwc:repair_bench.
        event.getRegistry().registerAll(MWCItems.carbonFiber, MWCItems.syntheticPolymerComposite,
                Plates.ArmorplateWhiteKevlar, Plates.ArmorplateGrey, Plates.ArmorplateGranit, Plates.ArmorplateLosange,
                new ItemBlock(REPAIR_BENCH).setRegistryName(REPAIR_BENCH.getRegistryName()));
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_175625_s(new BlockPos(x, y, z));
        // Null makes Forge open nothing, both for an unknown id and for a position without a bench
        // tile.
        if (id != GUI_REPAIR_BENCH || !(tile instanceof TileEntityRepairBench)) {
            return null;
        }
        return new ContainerRepairBench(player.field_71071_by, (TileEntityRepairBench) tile);
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // The client rebuilds the same container from its own world, so the client world also
        // needs the bench tile at that position, or no screen opens.
        Object container = getServerGuiElement(id, player, world, x, y, z);
        return container != null ? new GuiRepairBench((ContainerRepairBench) container) : null;
    }
}
