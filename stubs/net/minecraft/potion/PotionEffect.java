// Stand-in for Minecraft 1.12.2's PotionEffect (the game is not served by any registry): a potion with its
// duration in ticks and amplifier (0 is level I); the ambient and particle flags only matter to the renderer.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private final int duration;
    private final int amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a() { // getPotion
        return potion;
    }

    public int func_76459_b() { // getDuration
        return duration;
    }

    public int func_76458_c() { // getAmplifier
        return amplifier;
    }
}
