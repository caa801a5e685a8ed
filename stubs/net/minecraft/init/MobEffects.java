// Stand-in for Minecraft 1.12.2's MobEffects (the game is not served by any registry): the game's potions.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76421_d = new Potion("slowness");
    public static final Potion field_76438_s = new Potion("hunger");
    public static final Potion field_76440_q = new Potion("blindness");
}
