/*
 * Creates the two plain repair materials, each named in the mwc namespace, for MWC to register.
 */
package com.solvivia.mwc.init;

import net.minecraft.item.Item;

/**
 * The repair bench's materials.
 */
public class MWCItems {
    public static final Item carbonFiber = new Item().setRegistryName("mwc", "carbon_fiber");
    public static final Item syntheticPolymerComposite = new Item().setRegistryName("mwc", "synthetic_polymer_composite");
}
