/*
 * Checks that starting the mod registers the hitbox debug key binding in the game settings on key
 * code 35. It also checks that a key-input event handled on the Forge event bus consumes a pending
 * press of that key.
 */
package com.solvivia.weaponlib.hitbox.putainencore;

import static org.junit.Assert.*;

import com.solvivia.GameFixture;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import org.junit.Test;

public class DebugKeybindsTest {
    @Test
    public void bindingRegisteredAndPressConsumedOnKeyInput() {
        GameFixture.startMod();
        KeyBinding key = DebugKeybinds.toggleHitboxDebug;
        assertTrue(Arrays.asList(Minecraft.func_71410_x().field_71474_y.field_74324_K).contains(key));
        assertEquals(35, key.func_151463_i());
        // Records one press of key 35; after the key-input event, the binding must report no press
        // left.
        KeyBinding.func_74507_a(35);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        assertFalse(key.func_151468_f());
    }
}
