// Stand-in for Minecraft 1.12.2's PositionedSoundRecord (the game is not served by any registry): a sound at a
// point in the world.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public class PositionedSoundRecord implements ISound {
    private final ResourceLocation location;
    private final SoundCategory category;
    private final float volume, pitch, x, y, z;
    /**
     * Repeat and repeat delay are stored, but no getter returns them here, unlike Minecraft, whose
     * sounds report them through canRepeat and getRepeatDelay.
     */
    private final boolean repeat;
    private final int repeatDelay;
    private final AttenuationType attenuationType;

    public PositionedSoundRecord(ResourceLocation location, SoundCategory category, float volume, float pitch, boolean repeat,
                                 int repeatDelay, AttenuationType attenuationType, float x, float y, float z) {
        this.location = location;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
        this.repeat = repeat;
        this.repeatDelay = repeatDelay;
        this.attenuationType = attenuationType;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ResourceLocation func_147650_b() { return location; }
    public SoundCategory func_184365_d() { return category; }
    public float func_147653_e() { return volume; }
    public float func_147655_f() { return pitch; }
    public float func_147649_g() { return x; }
    public float func_147654_h() { return y; }
    public float func_147651_i() { return z; }
    public AttenuationType func_147656_j() { return attenuationType; }

    @Override
    public String toString() {
        return location + " at (" + x + ", " + y + ", " + z + ") volume " + volume + " pitch " + pitch;
    }
}
