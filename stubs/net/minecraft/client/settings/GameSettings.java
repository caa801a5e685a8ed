// Stand-in for Minecraft 1.12.2's GameSettings (the game is not served by any registry): the key bindings.
package net.minecraft.client.settings;

public class GameSettings {
    /**
     * Empty here; the game's array holds all its key bindings.
     */
    public KeyBinding[] field_74324_K = new KeyBinding[0]; // keyBindings
}
