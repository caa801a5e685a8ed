// Stand-in for Minecraft 1.12.2's ISound (the game is not served by any registry): a sound to play.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public interface ISound {
    enum AttenuationType { NONE, LINEAR }

    ResourceLocation func_147650_b(); // getSoundLocation

    SoundCategory func_184365_d(); // getCategory

    float func_147653_e(); // getVolume

    float func_147655_f(); // getPitch

    float func_147649_g(); // getXPosF

    float func_147654_h(); // getYPosF

    float func_147651_i(); // getZPosF

    AttenuationType func_147656_j(); // getAttenuationType
}
