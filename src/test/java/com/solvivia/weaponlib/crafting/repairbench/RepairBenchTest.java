/*
 * Checks the repair bench on a started mod, using its own helmet, chest armor and 20-percent vest.
 * The tests cover repair amounts from materials, how a vest's plate string fills the plate slots
 * and is rebuilt from them, and opening the bench by a block click along with the client GUI. They
 * also cover the slot filters, spending materials when the output is taken, keeping slots across
 * save, load and update packet, and item lookup by id. Only the container test builds a server
 * world and a player; the others work on tiles or static methods directly.
 */
package com.solvivia.weaponlib.crafting.repairbench;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;
import com.solvivia.mwc.MWC;
import com.solvivia.mwc.init.MWCItems;
import com.solvivia.weaponlib.CustomArmor;
import com.solvivia.weaponlib.ItemPlate;
import com.solvivia.weaponlib.ItemVest;
import com.solvivia.weaponlib.Plates;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.BeforeClass;
import org.junit.Test;

public class RepairBenchTest {
    /**
     * Test-only armor in the mwc namespace: a head piece that the armor slot takes and a chest
     * piece that it turns away.
     */
    static final CustomArmor HELMET = (CustomArmor) new CustomArmor(ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.HEAD)
            .setRegistryName("mwc", "rbtest_helmet");
    static final Item CHEST = new CustomArmor(ItemArmor.ArmorMaterial.IRON, EntityEquipmentSlot.CHEST)
            .setRegistryName("mwc", "rbtest_chestplate");
    /**
     * A 20-percent vest, the percent that goes with the grey plate.
     */
    static final ItemVest VEST = (ItemVest) new ItemVest(20).setRegistryName("mwc", "rbtest_vest20");

    @BeforeClass
    public static void start() {
        GameFixture.startMod();
        ForgeRegistries.ITEMS.registerAll(HELMET, CHEST, VEST);
    }

    static ItemStack helmet() {
        ItemStack s = new ItemStack(HELMET);
        HELMET.setCustomDurability(s, 30);
        return s;
    }

    static ItemStack vest(String plates) {
        ItemStack s = new ItemStack(VEST);
        VEST.setPlateDurability(s, plates);
        return s;
    }

    static float plate(ItemStack s) {
        return ((ItemPlate) s.func_77973_b()).getDurabilityPercent(s);
    }

    /**
     * Fills the bench with a helmet at 30, the vest, 3 carbon fibre and 5 composite; one update
     * call fills slot 6 before the bench is returned.
     */
    static TileEntityRepairBench filledBench(String plates) {
        TileEntityRepairBench bench = new TileEntityRepairBench();
        ItemStackHandler h = bench.getItemHandler();
        h.setStackInSlot(0, helmet());
        h.setStackInSlot(1, vest(plates));
        h.setStackInSlot(2, new ItemStack(MWCItems.carbonFiber, 3));
        h.setStackInSlot(3, new ItemStack(MWCItems.syntheticPolymerComposite, 5));
        bench.func_73660_a();
        return bench;
    }

    static void assertSameSlots(TileEntityRepairBench want, TileEntityRepairBench got) {
        // All seven source slots must be filled, and item, count and tag must match slot by slot.
        for (int i = 0; i < 7; i++) {
            ItemStack a = want.getItemHandler().getStackInSlot(i), b = got.getItemHandler().getStackInSlot(i);
            assertFalse("slot " + i, a.func_190926_b());
            assertSame("slot " + i, a.func_77973_b(), b.func_77973_b());
            assertEquals("slot " + i, a.func_190916_E(), b.func_190916_E());
            assertEquals("slot " + i, a.func_77978_p(), b.func_77978_p());
        }
    }

    @Test
    public void repairGivesTenPerMaterialPairAndNeedsComposite() {
        TileEntityRepairBench bench = filledBench("");
        ItemStackHandler h = bench.getItemHandler();
        // Three fibre and three of the five composite make three pairs: 30 + 3 x 10 = 60.
        assertEquals(60f, HELMET.getCustomDurability(h.getStackInSlot(6)), 0.001f);
        h.getStackInSlot(3).func_190920_e(1);
        bench.func_73660_a();
        // With one composite only one pair is left: 30 + 10 = 40.
        assertEquals(40f, HELMET.getCustomDurability(h.getStackInSlot(6)), 0.001f);
        h.setStackInSlot(3, ItemStack.field_190927_a);
        bench.func_73660_a();
        // No composite means no result, even with fibre still present.
        assertTrue(h.getStackInSlot(6).func_190926_b());
    }

    @Test
    public void vestShowsItsPlatesAndPlateChangesWriteBack() {
        ItemStackHandler h = new TileEntityRepairBench().getItemHandler();
        // 45 is 75 percent of the grey plate's 60, so the vest string yields a grey plate at 75 in
        // slot 4 and nothing in slot 5.
        h.setStackInSlot(1, vest("§a45"));
        assertSame(Plates.ArmorplateGrey, h.getStackInSlot(4).func_77973_b());
        assertEquals(75f, plate(h.getStackInSlot(4)), 0.001f);
        assertTrue(h.getStackInSlot(5).func_190926_b());

        // A new grey plate in slot 5 rewrites the vest with two plates, 45 and 60, which are 75
        // and 100 percent of 60.
        h.setStackInSlot(5, new ItemStack(Plates.ArmorplateGrey));
        NBTTagCompound tag = h.getStackInSlot(1).func_77978_p();
        assertEquals(2, tag.func_74762_e("PlateCount"));
        assertEquals("§245|§260", tag.func_74779_i("PlateDurability"));
        assertEquals(100f, plate(h.getStackInSlot(5)), 0.001f);
        assertEquals(75f, plate(h.getStackInSlot(4)), 0.001f);
    }

    @Test
    public void usingBenchOpensContainerWhoseSlotsFilterAndTakeSpendsMaterials() {
        WorldServer world = GameFixture.serverWorld();
        Minecraft mc = GameFixture.client();
        // Two blocks from the bench's centre on the +z side, facing yaw 180, well inside the
        // container's 8-block reach.
        EntityPlayerMP player = GameFixture.player(world, "RepairBenchUser", 0.5, 64, 2.5, 180, 0);
        BlockPos pos = new BlockPos(0, 64, 0);
        IBlockState state = MWC.REPAIR_BENCH.func_176223_P();
        world.func_175656_a(pos, state);
        // The bench goes into the client world as well, because getClientGuiElement looks up the
        // tile there.
        mc.field_71441_e.func_175656_a(pos, state);
        assertTrue(state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5f, 1, 0.5f));
        assertTrue(player.field_71070_bA instanceof ContainerRepairBench);
        assertTrue(mc.field_71462_r instanceof GuiRepairBench);

        Container c = player.field_71070_bA;
        assertFalse(c.func_75139_a(0).func_75214_a(new ItemStack(CHEST)));
        assertTrue(c.func_75139_a(0).func_75214_a(helmet()));
        // An empty 20-percent vest in slot 1 decides which plates slot 4 accepts: grey yes, white
        // kevlar no.
        c.func_75139_a(1).func_75215_d(vest(""));
        assertTrue(c.func_75139_a(4).func_75214_a(new ItemStack(Plates.ArmorplateGrey)));
        assertFalse(c.func_75139_a(4).func_75214_a(new ItemStack(Plates.ArmorplateWhiteKevlar)));

        c.func_75139_a(0).func_75215_d(helmet());
        c.func_75139_a(2).func_75215_d(new ItemStack(MWCItems.carbonFiber, 3));
        c.func_75139_a(3).func_75215_d(new ItemStack(MWCItems.syntheticPolymerComposite, 5));
        // Ticks the world so the bench's result is in slot 6 before the click on it.
        world.func_72939_s();
        c.func_184996_a(6, 0, ClickType.PICKUP, player);
        ItemStack held = player.field_71071_by.func_70445_o();
        assertSame(HELMET, held.func_77973_b());
        assertEquals(60f, HELMET.getCustomDurability(held), 0.001f);
        assertTrue(c.func_75139_a(0).func_75211_c().func_190926_b());
        assertTrue(c.func_75139_a(2).func_75211_c().func_190926_b());
        // Taking the output spends the helmet, all 3 fibre and 3 of the 5 composite, which leaves
        // 2.
        assertEquals(2, c.func_75139_a(3).func_75211_c().func_190916_E());
    }

    @Test
    public void slotsSurviveSaveLoadAndUpdatePacket() {
        TileEntityRepairBench bench = filledBench("§a45|§c10");
        TileEntityRepairBench loaded = new TileEntityRepairBench();
        loaded.func_145839_a(bench.func_189515_b(new NBTTagCompound()));
        assertSameSlots(bench, loaded);

        SPacketUpdateTileEntity packet = bench.func_189518_D_();
        TileEntityRepairBench client = new TileEntityRepairBench();
        client.func_145834_a(GameFixture.client().field_71441_e);
        // The client tile gets a world before the packet is applied; the test passes null for the
        // connection.
        client.onDataPacket(null, packet);
        assertSameSlots(bench, client);
    }

    @Test
    public void stackFromRegistryIsEmptyForUnknownId() {
        assertSame(MWCItems.carbonFiber, TileEntityRepairBench.getStackFromRegistry("mwc", "carbon_fiber").func_77973_b());
        // An unknown id yields an empty stack, not null.
        assertTrue(TileEntityRepairBench.getStackFromRegistry("mwc", "no_such_item").func_190926_b());
    }
}
