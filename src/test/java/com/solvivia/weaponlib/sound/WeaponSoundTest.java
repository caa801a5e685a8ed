/*
 * Checks how a WeaponSoundMessage sent over MWC.NETWORK turns into sounds on the client. Nothing
 * plays at once: the client game loop has to run before the shot and its echoes are played. Volume
 * and pitch fall with distance, and fall further when blocks lie in between.
 * SoundManager.getRangeValue draws a hearing range within per-type bounds, with the silenced range
 * always below the unsilenced one.
 */
package com.solvivia.weaponlib.sound;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import com.solvivia.GameFixture;
import com.solvivia.mwc.MWC;
import com.solvivia.mwc.network.messages.WeaponSoundMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;

public class WeaponSoundTest {
    /**
     * The float 1.62 widened to double, so comparisons with the sounds' float y match.
     */
    static final double Y = 1.62f;
    static final SoundEvent SHOT = new SoundEvent(new ResourceLocation("mwc", "rifle_shot")).setRegistryName("mwc", "rifle_shot");
    /**
     * Set at the start of each test, before fire and main read it.
     */
    static Minecraft mc;

    @BeforeClass
    public static void start() {
        GameFixture.startMod();
        ForgeRegistries.SOUND_EVENTS.register(SHOT);
    }

    /**
     * Clears the recorded sounds, sends the shot, and requires that nothing played before the
     * client loop runs; it then runs the loop for one second with 5 ms pauses and returns a copy
     * of what played.
     */
    static List<ISound> fire(double x, String type, boolean silenced) throws Exception {
        List<ISound> played = mc.func_147118_V().played;
        played.clear();
        MWC.NETWORK.sendToAll(new WeaponSoundMessage(x, Y, 0, type, silenced, SHOT));
        assertTrue(played.isEmpty());
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(5)) mc.func_71411_J();
        return new ArrayList<>(played);
    }

    /**
     * Returns the first sound placed exactly at the shot's x and at z 0, or null if there is none.
     */
    static PositionedSoundRecord main(List<ISound> played, double x) {
        for (ISound s : played) {
            PositionedSoundRecord r = (PositionedSoundRecord) s;
            if (r.func_147649_g() == (float) x && r.func_147651_i() == 0) return r;
        }
        return null;
    }

    @Test
    public void receivedShotPlaysAfterTravelDelayWithEchoes() throws Exception {
        mc = GameFixture.client();
        List<ISound> played = fire(20, "RIFLES", false);
        PositionedSoundRecord shot = main(played, 20);
        // A rifle at 20 blocks plays the shot first, followed by four quieter echoes.
        assertEquals(5, played.size());
        assertSame(shot, played.get(0));
        assertEquals(SHOT.func_187503_a(), shot.func_147650_b());
        assertEquals(Y, shot.func_147654_h(), 1e-6);
        assertEquals(1f, shot.func_147653_e(), 0f);
        // Pitch falls with distance, here to about 1 − 20/550 ≈ 0.964, within 0.02.
        assertEquals(1 - 20 / 550.0, shot.func_147655_f(), 0.02);
        for (ISound echo : played.subList(1, 5)) assertTrue(((PositionedSoundRecord) echo).func_147653_e() < 0.5f);
    }

    @Test
    public void unknownTypeThrowsAndShotBeyondRangeIsSilent() throws Exception {
        mc = GameFixture.client();
        try {
            // "PISTOL" is not a known type, so getSound must throw.
            WeaponSoundManager.getSound(new WeaponSoundMessage(5, Y, 0, "PISTOL", false, SHOT), mc.field_71439_g);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A silenced handgun 101 blocks away plays nothing.
        assertTrue(fire(101, "HANDGUN", true).isEmpty());
    }

    @Test
    public void wallBetweenLowersVolumeAndPitch() throws Exception {
        mc = GameFixture.client();
        PositionedSoundRecord open = main(fire(100, "RIFLES", false), 100);
        // A stone wall from x 60 to 89 along the line to the shot at x 100 roughly halves the
        // volume, from 0.563 to 0.279, and lowers the pitch to about 0.65 of the open value.
        for (int x = 60; x < 90; x++) mc.field_71441_e.func_175656_a(new BlockPos(x, 1, 0), Blocks.field_150348_b.func_176223_P());
        PositionedSoundRecord walled = main(fire(100, "RIFLES", false), 100);
        assertEquals(0.5628f, open.func_147653_e(), 0.03f);
        assertEquals(0.279f, walled.func_147653_e(), 0.015f);
        assertEquals(0.65f, walled.func_147655_f() / open.func_147655_f(), 0.035f);
    }

    @Test
    public void rangesStayWithinClassBoundsSilencedBelowUnsilenced() {
        // Each row holds the silenced minimum and maximum, then the unsilenced minimum and
        // maximum, for the SoundRange value with that ordinal, so the rows follow the enum's
        // declaration order.
        int[][] bounds = {{50, 100, 500, 1000}, {50, 100, 500, 1000}, {50, 100, 600, 1100}, {300, 600, 1600, 3000},
                {100, 200, 800, 1200}, {100, 250, 800, 3200}, {150, 300, 1000, 2000}, {200, 400, 1200, 2500},
                {250, 400, 1400, 2600}, {50, 120, 600, 1200}};
        for (SoundRange type : SoundRange.values()) {
            int[] b = bounds[type.ordinal()];
            // Fifty draws per type are taken because the value varies from call to call.
            for (int i = 0; i < 50; i++) {
                int quiet = SoundManager.getRangeValue(true, type), loud = SoundManager.getRangeValue(false, type);
                assertTrue(type + " " + quiet, quiet >= b[0] && quiet <= b[1]);
                assertTrue(type + " " + loud, loud >= b[2] && loud <= b[3] && quiet < loud);
            }
        }
        boolean min = false, max = false;
        // Across 3000 silenced handgun draws, both 50 and 100 must appear, so both ends of the
        // range can be reached.
        for (int i = 0; i < 3000; i++) {
            int r = SoundManager.getRangeValue(true, SoundRange.HANDGUN);
            min |= r == 50;
            max |= r == 100;
        }
        assertTrue(min && max);
    }
}
