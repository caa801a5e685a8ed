// The example that plays the host (Minecraft and Forge are not served by any registry): it loads the mod as Forge
// would, makes a server world and a client with a player, places a repair bench, has the player use it and ticks
// the world for a few seconds, printing what the mod did.
package host;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import com.solvivia.mwc.MWC;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Example {
    /** The soldier keys that MilitarySpawnManager's slots name. */
    public static final String[] SOLDIER_KEYS = {"a_military_base_soldier", "a_military_base_soldier_tier2",
            "a_military_base_soldier_heavy", "a_military_base_soldier_sniper", "b_terrorist_tier1", "b_terrorist_tier2",
            "b_terrorist_sniper", "b_terrorist_remington", "b_boss"};

    private static final Map<Class<?>, Object> LOADED = new HashMap<>();

    public static void main(String[] args) throws Exception {
        loadMod(MWC.class);
        System.out.println("Registered block: " + ForgeRegistries.BLOCKS.getValue(new ResourceLocation("mwc", "repair_bench")));
        for (String item : new String[]{"repair_bench", "carbon_fiber", "synthetic_polymer_composite", "armorplate_white_kevlar",
                "armorplate_grey", "armorplate_granit", "armorplate_losange"}) {
            System.out.println("Registered item: " + ForgeRegistries.ITEMS.getValue(new ResourceLocation("mwc", item)));
        }

        MinecraftServer server = new MinecraftServer();
        WorldServer world = new WorldServer(server);
        server.field_71305_c = new WorldServer[]{world};
        FMLCommonHandler.instance().handleServerAboutToStart(server);
        registerSoldiers();

        Minecraft mc = Minecraft.func_71410_x();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, profile);
        EntityPlayerMP player = new EntityPlayerMP(server, world, profile, new PlayerInteractionManager(world));
        player.func_70080_a(0.5, 64, 2.5, 180, 0);
        world.func_72838_d(player);

        BlockPos pos = new BlockPos(0, 64, 0);
        IBlockState bench = MWC.REPAIR_BENCH.func_176223_P();
        world.func_175656_a(pos, bench);
        mc.field_71441_e.func_175656_a(pos, bench);
        System.out.println("Placed " + bench.func_177230_c() + " at " + pos + " holding " + world.func_175625_s(pos).getClass().getSimpleName());

        bench.func_177230_c().func_180639_a(world, pos, bench, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        System.out.println("Opened " + player.field_71070_bA.getClass().getSimpleName() + " with "
                + (player.field_71070_bA.field_75151_b.size() - 36) + " bench slots and 36 player slots");
        mc.field_71462_r.func_73863_a(0, 0, 0.0F);
        TextureManager textures = mc.func_110434_K();
        System.out.println("Screen " + mc.field_71462_r.getClass().getSimpleName() + " drew " + textures.bound + " ("
                + textures.loaded.get(textures.bound).getWidth() + "x" + textures.loaded.get(textures.bound).getHeight() + ")");

        for (int tick = 0; tick < 100; tick++) {
            server.func_71190_q();
            Thread.sleep(50);
        }
        System.out.println("After 100 ticks the world holds " + world.field_72996_f.stream().filter(e -> e instanceof PlainMob).count()
                + " soldiers at their spawn slots");
    }

    /** The one plain mob under every soldier key. */
    public static void registerSoldiers() {
        for (String key : SOLDIER_KEYS) EntityList.register(new ResourceLocation("mwc", key), PlainMob::new);
    }

    /**
     * Loads a mod once, as Forge would on the client: registers its @Mod.EventBusSubscriber classes,
     * posts the registry events, fills its @Mod.Instance and calls its pre-init handlers.
     */
    public static synchronized Object loadMod(Class<?> modClass) throws Exception {
        // A repeat call returns the cached instance, so the registry events and pre-init run at
        // most once per mod class in this JVM.
        if (LOADED.containsKey(modClass)) return LOADED.get(modClass);
        String modid = modClass.getAnnotation(Mod.class).modid();
        for (Class<?> cls : classesBeside(modClass)) {
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            // Registers only subscribers tagged with this mod's id whose sides include CLIENT,
            // since the example plays the client.
            if (sub != null && sub.modid().equals(modid) && Arrays.asList(sub.value()).contains(Side.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(cls);
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));

        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        }
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                method.invoke(mod, new FMLPreInitializationEvent(Side.CLIENT));
            }
        }
        LOADED.put(modClass, mod);
        return mod;
    }

    /** Every class in the same classes folder as the mod's, found by walking it as Forge scans a mod. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        // Walks the folder the mod class came from and loads each class uninitialised; Forge
        // instead reads the annotations from the mod's files without loading its classes.
        Path root = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class")) continue;
                name = name.substring(0, name.length() - 6).replace(File.separatorChar, '.');
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            }
        }
        return classes;
    }
}
