/*
 * Holds a seven-slot inventory for a bench that repairs custom armor and edits the plates inside a
 * vest. Each tick, func_73660_a rebuilds the output slot from the armor, kevlar and cloth slots.
 * Taking the output calls consumeRepairMaterials, which spends the inputs that output was built
 * from. The two plate slots mirror the vest's plate string: a change to a plate slot writes the
 * plates into the vest and reads them back, and a change to the vest slot reads its plates out.
 * While these methods write slots themselves, isSyncing shuts off the handler callback. The
 * inventory is offered as an item-handler capability and saved under the "Items" key, which also
 * serves as the client update data.
 */
package com.solvivia.weaponlib.crafting.repairbench;

import com.solvivia.mwc.init.MWCItems;
import com.solvivia.weaponlib.CustomArmor;
import com.solvivia.weaponlib.ItemPlate;
import com.solvivia.weaponlib.ItemVest;
import com.solvivia.weaponlib.Plates;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityRepairBench extends TileEntity implements ITickable {

    //#region Items Handler
    private static final int SLOT_ARMOR_INPUT = 0;
    /**
     * Slot indices 0 to 6 must stay inside the handler size of 7. SlotPlate keeps its own copy of
     * the vest index 1, so the two must change together.
     */
    private static final int SLOT_VEST_INPUT = 1;
    private static final int SLOT_KEVLAR = 2;
    private static final int SLOT_CLOTH = 3;
    private static final int SLOT_PLATE_1 = 4;
    private static final int SLOT_PLATE_2 = 5;
    private static final int SLOT_ARMOR_OUTPUT = 6;

    /**
     * Set only while extractPlatesFromVest or syncPlatesToVest runs, so the setStackInSlot calls
     * they make return early from onContentsChanged instead of starting another round of syncing.
     * Each method clears it in a finally block, even when it throws.
     */
    private boolean isSyncing = false;

    /**
     * A plate-slot change first writes both plate slots into the vest, then rebuilds both slots
     * from the vest, so plates end up in the form the vest records. For example, with only the
     * second slot filled, the vest gets one entry and the plate moves to the first slot. A
     * vest-slot change only reads plates out.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(7) {
        @Override
        protected void onContentsChanged(int slot) {
            // Prevent recursive calls during sync
            if (isSyncing) return;

            super.onContentsChanged(slot);

            // Sync changes between vest and plate slots
            if (slot == SLOT_PLATE_1 || slot == SLOT_PLATE_2) {
                syncPlatesToVest();
                extractPlatesFromVest();
            }

            if (slot == SLOT_VEST_INPUT) {
                extractPlatesFromVest();
            }
            func_70296_d();
        }
    };


    /**
     * Implements the ITickable callback by recomputing the output slot on every call.
     */
    public void func_73660_a() {
        repairArmor();
    }

    /**
     * Looks up an item by mod id and name in the Forge item registry and returns a one-item stack,
     * or the empty stack when nothing is registered under that name.
     */
    public static ItemStack getStackFromRegistry(String modid, String name) {
        ResourceLocation loc = new ResourceLocation(modid, name);
        Item item = ForgeRegistries.ITEMS.getValue(loc);
        return item != null ? new ItemStack(item) : ItemStack.field_190927_a;
    }

    /**
     * The output needs a CustomArmor in the armor slot, carbon fiber in the kevlar slot and
     * synthetic polymer composite in the cloth slot. Any other combination clears it.
     */
    private void repairArmor() {
        ItemStack armorIn = itemHandler.getStackInSlot(SLOT_ARMOR_INPUT);
        ItemStack kevlar = itemHandler.getStackInSlot(SLOT_KEVLAR);
        ItemStack cloth  = itemHandler.getStackInSlot(SLOT_CLOTH);


        boolean valid = !armorIn.func_190926_b() && armorIn.func_77973_b() instanceof CustomArmor &&
                !kevlar.func_190926_b() && kevlar.func_77973_b() == MWCItems.carbonFiber &&
                !cloth.func_190926_b()  && cloth.func_77973_b()  == MWCItems.syntheticPolymerComposite;

        // The output is rebuilt from the current inputs each tick, so it always matches the pairs
        // that taking it spends; it is copied from the input, so repair is not stacked.
        if (valid) {
            ItemStack copy = armorIn.func_77946_l();
            // Each matched pair adds 10 points, capped at 100 by repairCustomArmor. For example, 3
            // kevlar and 5 cloth give amount 3, so armor at 85 becomes min(100, 85 + 30) = 100,
            // and all three pairs are still spent when the output is taken.
            int amount = Math.min(kevlar.func_190916_E(), cloth.func_190916_E());
            repairCustomArmor(copy, amount * 10);

            
            
            itemHandler.setStackInSlot(SLOT_ARMOR_OUTPUT, copy);

        } else {


            itemHandler.setStackInSlot(SLOT_ARMOR_OUTPUT, ItemStack.field_190927_a);
        }
    }

    /**
     * Rebuilds both plate slots from the vest's plate durability string, split on '|'. A missing
     * or non-vest item in the vest slot clears both. Both plates are created with the vest's
     * percent, so each gets the plate type createPlate maps that percent to.
     */
    private void extractPlatesFromVest() {
        isSyncing = true;
        try {
            ItemStack vestStack = itemHandler.getStackInSlot(SLOT_VEST_INPUT);
            
            // If vest is empty or not a valid vest, clear plates
            if (vestStack.func_190926_b() || !(vestStack.func_77973_b() instanceof ItemVest)) {
                clearPlateSlots();
                return;
            }

            ItemVest vestItem = (ItemVest) vestStack.func_77973_b();
            String[] parts = vestItem.getPlateDurability(vestStack).split("\\|");
            
            // Always update plate slots based on vest contents
            setSlotFromDur(parts, 0, SLOT_PLATE_1, vestItem.getPercent(vestStack));
            setSlotFromDur(parts, 1, SLOT_PLATE_2, vestItem.getPercent(vestStack));
        } finally {
            isSyncing = false;
        }
    }

    /**
     * Writes the plate slots back into the vest. Each slot holding an ItemPlate adds one entry in
     * slot order, and the plate count is set to the number of entries, 0 to 2. With no plates the
     * joined string is empty.
     */
    private void syncPlatesToVest() {
        isSyncing = true;
        try {
            ItemStack vestStack = itemHandler.getStackInSlot(SLOT_VEST_INPUT);
            if (vestStack.func_190926_b() || !(vestStack.func_77973_b() instanceof ItemVest)) return;

            ItemStack plate1 = itemHandler.getStackInSlot(SLOT_PLATE_1);
            ItemStack plate2 = itemHandler.getStackInSlot(SLOT_PLATE_2);

            ItemVest vestItem = (ItemVest) vestStack.func_77973_b();

            List<String> durabilities = new ArrayList<>();

            // Only set durability if the plate slot is a valid plate
            if (plate1.func_77973_b() instanceof ItemPlate) {
                durabilities.add(buildDurString(plate1));
            }
            if (plate2.func_77973_b() instanceof ItemPlate) {
                durabilities.add(buildDurString(plate2));
            }
            String durString = String.join("|", durabilities);

            vestItem.setPlateCount(vestStack, durabilities.size());
            vestItem.setPlateDurability(vestStack, durString);
        } finally {
            isSyncing = false;
            func_70296_d();
        }
    }

    /**
     * Turns entry idx into a plate in the given slot. The slot is cleared instead when the entry
     * is absent, contains EMPTY, or fails at any step, since every exception is swallowed. An
     * empty entry, as from splitting an empty string, fails to parse and so clears the slot.
     */
    private void setSlotFromDur(String[] parts, int idx, int slot, int percent) {
        if (parts.length > idx && !parts[idx].contains("EMPTY")) {
            try {
                // Parse the absolute durability (whole number) after the colour code, whose own
                // character may be a digit
                int absoluteDurability = Integer.parseInt(parts[idx].replaceAll("§.|[^0-9]", ""));
                
                // Create a new plate with the correct type
                ItemStack plate = createPlate(percent);
                
                // Set the plate's durability
                ItemPlate plateItem = (ItemPlate) plate.func_77973_b();
                plateItem.ensureDurability(plate);
                // The entry stores absolute durability, so it is divided by the new plate's
                // DurabilityMax and capped at 100 percent. For example, entry digits 60 on a plate
                // with maximum 200 give 30 percent.
                float maxDurability = plate.func_77978_p().func_74760_g("DurabilityMax");
                float percentDurability = Math.min(100.0f, (absoluteDurability / maxDurability) * 100.0f);
                plateItem.setDurabilityPercent(plate, percentDurability);
                
                itemHandler.setStackInSlot(slot, plate);
                return;
            } catch (Exception ignored) {}
        }
        itemHandler.setStackInSlot(slot, ItemStack.field_190927_a);
    }

    /**
     * Called when the output is taken. It spends as many kevlar and cloth items as the smaller of
     * the two counts, plus one armor, matching what repairArmor used to build the output. When
     * either material slot is empty nothing is spent, not even the armor. Slots that drop to zero
     * are replaced with the empty stack through setStackInSlot.
     */
    public void consumeRepairMaterials() {
        ItemStack kevlarStack = itemHandler.getStackInSlot(SLOT_KEVLAR);
        ItemStack clothStack  = itemHandler.getStackInSlot(SLOT_CLOTH);
        ItemStack armor       = itemHandler.getStackInSlot(SLOT_ARMOR_INPUT);

        int kevlarCount = !kevlarStack.func_190926_b() ? kevlarStack.func_190916_E() : 0;
        int clothCount  = !clothStack.func_190926_b()  ? clothStack.func_190916_E()  : 0;
        int toConsume = Math.min(kevlarCount, clothCount);

        if (toConsume > 0) {
            // Consume kevlar and cloth first
            kevlarStack.func_190918_g(toConsume);
            if (kevlarStack.func_190916_E() <= 0) {
                itemHandler.setStackInSlot(SLOT_KEVLAR, ItemStack.field_190927_a);
            }

            clothStack.func_190918_g(toConsume);
            if (clothStack.func_190916_E() <= 0) {
                itemHandler.setStackInSlot(SLOT_CLOTH, ItemStack.field_190927_a);
            }

            // Now consume ONE armor
            if (!armor.func_190926_b()) {
                armor.func_190918_g(1);
                if (armor.func_190916_E() <= 0) {
                    itemHandler.setStackInSlot(SLOT_ARMOR_INPUT, ItemStack.field_190927_a);
                }
            }
        }

        func_70296_d();
    }

    /**
     * Encodes a plate as a formatting prefix plus its absolute durability, the format
     * setSlotFromDur parses back. Non-plates give the EMPTY marker, which setSlotFromDur treats as
     * an empty slot.
     */
    private String buildDurString(ItemStack plate) {
        if (plate.func_190926_b() || !(plate.func_77973_b() instanceof ItemPlate)) return "§8EMPTY";
        ItemPlate plateItem = (ItemPlate) plate.func_77973_b();
        plateItem.ensureDurability(plate);
        float percentDurability = plateItem.getDurabilityPercent(plate);
        
        // Calculate absolute durability from percentage
        float maxDurability = plate.func_77978_p().func_74760_g("DurabilityMax");
        // The float product is truncated toward zero. For example, 30 percent of 200 gives 60,
        // while 33.3 percent of 200 (66.6) gives 66.
        int absoluteDurability = (int)((percentDurability / 100.0f) * maxDurability);
        
        // Get color code based on percentage, but display absolute durability
        String color = percentDurability <= 0 ? "§8" : 
                      percentDurability <= 20 ? "§c" : 
                      percentDurability <= 35 ? "§6" : 
                      percentDurability <= 45 ? "§e" : 
                      percentDurability <= 65 ? "§a" : "§2";
        
        return color + absoluteDurability;
    }

    /**
     * Maps a vest percent to a plate type. The values 10, 20, 30 and 40 each pick one type, and
     * any other value falls back to the type used for 10. SlotPlate.getPlateBlockPercent holds the
     * reverse table, so both must change together.
     */
    private ItemStack createPlate(int blocked) {
        switch (blocked) {
            case 10: return new ItemStack(Plates.ArmorplateWhiteKevlar);
            case 20: return new ItemStack(Plates.ArmorplateGrey);
            case 30: return new ItemStack(Plates.ArmorplateGranit);
            case 40: return new ItemStack(Plates.ArmorplateLosange);
            default: return new ItemStack(Plates.ArmorplateWhiteKevlar);
        }
    }

    private void clearPlateSlots() {
        itemHandler.setStackInSlot(SLOT_PLATE_1, ItemStack.field_190927_a);
        itemHandler.setStackInSlot(SLOT_PLATE_2, ItemStack.field_190927_a);
    }

    /**
     * Adds amount to the stack's custom durability with a ceiling of 100. Stacks whose item is not
     * CustomArmor are left unchanged. repairArmor applies it to a copy, so the armor in the input
     * slot keeps its old value.
     */
    private void repairCustomArmor(ItemStack stack, float amount) {
        if (stack.func_77973_b() instanceof CustomArmor) {
            CustomArmor customArmor = (CustomArmor) stack.func_77973_b();
            float cur = customArmor.getCustomDurability(stack);
            customArmor.setCustomDurability(stack, Math.min(100.0f, cur + amount));
        }
    }

    /**
     * The item handler is offered for every side, since side is not checked. Other capabilities go
     * to the base class.
     */
    @Override
    public boolean hasCapability(Capability<?> cap, EnumFacing side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return true;
        return super.hasCapability(cap, side);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> cap, EnumFacing side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return (T) itemHandler;
        return super.getCapability(cap, side);
    }

    /**
     * Returns the live handler, so inserts and extracts through it run the same plate syncing in
     * onContentsChanged as slot changes do.
     */
    public ItemStackHandler getItemHandler() {
        return this.itemHandler;
    }
    //#endregion

    //#region TileData
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // Saves the whole inventory under the "Items" key after the base data. func_145839_a reads
        // the same key back.
        super.func_189515_b(compound);
        compound.func_74782_a("Items", itemHandler.serializeNBT());
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        itemHandler.deserializeNBT(compound.func_74775_l("Items"));
    }

    /**
     * Reads the block state at this bench's position from its world, so the world field must be
     * set.
     */
    public IBlockState getState() {
        return field_145850_b.func_180495_p(this.field_174879_c);
    }

    /**
     * The update packet carries the full saved data from func_189517_E_, and onDataPacket loads it
     * with the same reader used for saved data.
     */
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    /**
     * Loads the tag like saved data. Then, when the world is present and its field_72995_K flag is
     * set, calls func_175704_b over the range of this single position.
     */
    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        this.func_145839_a(tag);
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            field_145850_b.func_175704_b(field_174879_c, field_174879_c);
        }
    }
    //#endregion
}
