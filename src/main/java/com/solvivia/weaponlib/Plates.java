package com.solvivia.weaponlib;

import net.minecraft.item.Item;

/**
 * The four plate types; the repair bench maps them to vest block percents 10, 20, 30 and 40.
 */
public class Plates {
    /**
     * These are maximum durabilities; a plate's percent is its current durability over this value.
     */
    public static final Item ArmorplateWhiteKevlar = new ItemPlate(40.0f).setRegistryName("mwc", "armorplate_white_kevlar");
    public static final Item ArmorplateGrey = new ItemPlate(60.0f).setRegistryName("mwc", "armorplate_grey");
    public static final Item ArmorplateGranit = new ItemPlate(80.0f).setRegistryName("mwc", "armorplate_granit");
    public static final Item ArmorplateLosange = new ItemPlate(100.0f).setRegistryName("mwc", "armorplate_losange");
}
