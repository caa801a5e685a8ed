// Stand-in for FML 1.12.2's Side (Forge is not served by any registry).
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
