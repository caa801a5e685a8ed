/*
 * Creates and registers one key binding in the "Debug" category. init must run before onKeyInput,
 * because the handler reads the static field, which stays null until then.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class DebugKeybinds {
    public static KeyBinding toggleHitboxDebug;
    public static void init() {
        toggleHitboxDebug = new KeyBinding("Toggle Hitbox Debug", 35, "Debug");
        ClientRegistry.registerKeyBinding(toggleHitboxDebug);}
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        if (toggleHitboxDebug.func_151468_f()) {}}}
