// Stand-in for Minecraft 1.12.2's KeyBinding (the game is not served by any registry): a named key that counts
// its presses until they are consumed.
package net.minecraft.client.settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new CopyOnWriteArrayList<>();

    private final String keyDescription;
    private final String keyCategory;
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        ALL.add(this);
    }

    /** onTick: the key with this code was pressed once */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding kb : ALL) {
            if (kb.keyCode == keyCode) kb.pressTime++;
        }
    }

    /** isPressed: consumes one pending press */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public int func_151463_i() { // getKeyCode
        return keyCode;
    }
}
