// Stand-in for Minecraft 1.12.2's SoundHandler (a sound device, not rebuilt): keeps every sound it was asked to
// play, in order.
package net.minecraft.client.audio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundHandler {
    public final List<ISound> played = new CopyOnWriteArrayList<>();

    public void func_147682_a(ISound sound) { // playSound
        played.add(sound);
    }
}
