// Stand-in for FML 1.12.2's ClientRegistry (Forge is not served by any registry).
package net.minecraftforge.fml.client.registry;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    /** Adds the binding to the client's key settings. */
    public static void registerKeyBinding(KeyBinding key) {
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        settings.field_74324_K = Arrays.copyOf(settings.field_74324_K, settings.field_74324_K.length + 1);
        settings.field_74324_K[settings.field_74324_K.length - 1] = key;
    }
}
