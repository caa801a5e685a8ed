/*
 * Plays a received weapon sound on the client, shaped by distance, occlusion and the listener's
 * surroundings. getSound drops the sound when the listener is farther away than a range freshly
 * drawn from SoundManager. Otherwise it builds volume and pitch from WeaponSoundPropagation, air
 * absorption, a ray-traced occlusion result, stacked distance fades and reverb damping. The main
 * sound and any echoes wait on one shared scheduler thread for the travel time at 343 blocks per
 * second. They are then queued onto the client main thread to play. Echoes only follow in fairly
 * open surroundings and at moderate distances.
 */
package com.solvivia.weaponlib.sound;

import com.solvivia.mwc.network.messages.WeaponSoundMessage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class WeaponSoundManager {

    /**
     * Tasks on this thread only wait; each one hands the actual playback to the client thread.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * This is in blocks per second. For example, 171.5 blocks gives 0.5 s, which becomes a 500 ms
     * wait.
     */
    private static final float SPEED_OF_SOUND = 343f;
    private static final int MAX_RAY_BOUNCES = 4;
    private static final float WEAPON_SOUND_BOOST = 1.34f;

    /**
     * This sets the volume floor: 0.025 at distance 0, falling linearly to 0 at the drawn range.
     */
    private static final float MIN_OCCLUDED_VOLUME = 0.05f;
    /**
     * The absorption factor is exp(-distance * 0.002). 100 blocks keeps about 0.82 of the volume,
     * and 500 blocks about 0.37.
     */
    private static final float DISTANCE_ATTENUATION_FACTOR = 0.002f;

    public static void getSound(WeaponSoundMessage message, EntityPlayer clientPlayer) {
        Vec3d sourcePos = new Vec3d(message.getX(), message.getY(), message.getZ());
        Vec3d playerPos = clientPlayer.func_174791_d().func_72441_c(0, clientPlayer.func_70047_e(), 0);

        double distance = sourcePos.func_72438_d(playerPos);
        // valueOf throws IllegalArgumentException when the message type names no SoundRange
        // constant.
        SoundRange gunType = SoundRange.valueOf(message.getType());
        // The range is drawn again for each message, so the same shot at the same distance can be
        // heard once and dropped the next time.
        int range = SoundManager.getRangeValue(message.isSilenced(), gunType);

        if (distance > range) return;

        // Calculate realistic acoustic effects
        OcclusionResult occlusion = calculateOcclusion(sourcePos, playerPos, clientPlayer.field_70170_p);
        ReverbData reverb = calculateReverb(playerPos, clientPlayer.field_70170_p);

        // Main sound with realistic physics
        float delay = (float) (distance / SPEED_OF_SOUND);

        // Use WeaponSoundPropagation for base calculation
        float volume = WeaponSoundPropagation.calculateVolume(distance, range);
        // This can push the volume above 1, which is only capped near the end.
        volume *= WEAPON_SOUND_BOOST;

        // Distance-based air absorption
        float airAbsorption = (float) Math.exp(-distance * DISTANCE_ATTENUATION_FACTOR);
        volume *= airAbsorption;

        // Apply occlusion
        volume *= occlusion.volumeFactor;

        // Ensure minimum audibility for close sounds
        float minVolume = MIN_OCCLUDED_VOLUME * (1.0f - (float)distance / range) * 0.5f;
        // The floor comes before the stepped fades, damping and random variation, so those can
        // still take the volume below it.
        volume = Math.max(volume, minVolume);

        // Pitch shift based on distance
        float pitch = WeaponSoundPropagation.calculatePitch(distance);
        // Apply occlusion pitch shift
        pitch *= occlusion.pitchFactor;

        // Add distance-based decay for stronger fadeout
        if (distance > 30) {
            // These threshold steps stack. A shot 250 blocks away passes the first four, so its
            // volume is multiplied by about 0.44 (0.95·0.9·0.8·0.65) and its pitch by about 0.81
            // (0.98·0.96·0.94·0.92).
            volume *= 0.95f;
            pitch *= 0.98f;
        }

        // Further reduction for sounds over 50 blocks
        if (distance > 50) {
            volume *= 0.9f;
            pitch *= 0.96f;
        }

        // Extra distance-based fade
        if (distance > 100) {
            // Additional volume reduction for sounds over 100 blocks
            volume *= 0.8f;
            pitch *= 0.94f;
        }
        if (distance > 200) {
            // Additional volume reduction for sounds over 200 blocks
            volume *= 0.65f;
            pitch *= 0.92f;
        }
        if (distance > 400) {
            volume *= 0.45f;
            pitch *= 0.90f;
        }
        if (distance > 600) {
            volume *= 0.25f;
            pitch *= 0.88f;
        }

        // Apply reverb damping
        volume *= reverb.dampingFactor;

        // Random micro-variations for natural feel
        pitch *= 0.98f + (float)(Math.random() * 0.04);
        // Together with the pitch step above, this keeps volume within 0.95–1.05 and pitch within
        // 0.98–1.02 of their earlier values.
        volume *= 0.95f + (float)(Math.random() * 0.1);

        // Ensure volume stays in valid range
        volume = Math.min(volume, 1.0f);

        long delayMs = (long)(delay * 1000);
        // A travel time under 1 ms truncates to 0 and plays at once. A wait over 10 s also plays
        // at once instead of being dropped.
        if (delayMs == 0 || delayMs > 10000) {
            playSound(message, volume, pitch, 0, 0, false);
        } else {
            float finalVolume = volume;
            float finalPitch = pitch;
            scheduler.schedule(() -> {
                // The delayed call is queued onto the client main thread rather than run on the
                // scheduler thread.
                Minecraft.func_71410_x().func_152344_a(() -> {
                    playSound(message, finalVolume, finalPitch, 0, 0, false);
                });
            }, delayMs, TimeUnit.MILLISECONDS);
        }

        // Play realistic echoes based on environment
        if (reverb.size > 0.3f && distance < range * 0.5f && distance < 300) {
            // Echoes need openness above 0.3, a source within half the range and under 300 blocks
            // away. They reuse the final volume, pitch and main delay.
            playRealisticEchos(message, volume, pitch, reverb, delayMs);
        }
    }

    // Simple occlusion calculation
    private static OcclusionResult calculateOcclusion(Vec3d source, Vec3d listener, World world) {
        // Direct line check
        RayTraceResult directHit = world.func_147447_a(source, listener, false, true, false);

        float volumeFactor = 1.0f;
        float pitchFactor = 1.0f;

        // Only a block hit changes the factors. Absorption comes from the material of that first
        // block alone, while the count covers the whole line.
        if (directHit != null && directHit.field_72313_a == RayTraceResult.Type.BLOCK) {
            // Something is blocking the direct line
            BlockPos hitPos = directHit.func_178782_a();
            IBlockState state = world.func_180495_p(hitPos);
            float absorption = getMaterialAbsorption(state.func_185904_a());

            // Count how many blocks are between source and listener
            int blockCount = 0;
            Vec3d direction = listener.func_178788_d(source).func_72432_b();
            double distanceToCheck = source.func_72438_d(listener);

            // The line is sampled at 1-block steps, starting at the source point itself. Each
            // sampled block state that passes func_185914_p is counted.
            for (double d = 0; d < distanceToCheck; d += 1.0) {
                BlockPos checkPos = new BlockPos(
                        source.field_72450_a + direction.field_72450_a * d,
                        source.field_72448_b + direction.field_72448_b * d,
                        source.field_72449_c + direction.field_72449_c * d
                );
                if (world.func_180495_p(checkPos).func_185914_p()) {
                    blockCount++;
                }
            }

            // More blocks = more muffled
            float occlusionFactor = (float) Math.pow(1.0f - absorption * 0.5f, blockCount * 0.3f);
            volumeFactor *= Math.max(0.2f, occlusionFactor);

            // More blocks = lower pitch
            pitchFactor *= Math.max(0.65f, 0.85f - (blockCount * 0.03f));
        }

        // When a block was hit, the pitch factor is at most 0.85 even with a count of 0. It
        // reaches its 0.65 floor from 7 counted blocks.
        return new OcclusionResult(volumeFactor, pitchFactor);
    }

    // Calculate environmental reverb
    private static ReverbData calculateReverb(Vec3d pos, World world) {
        BlockPos blockPos = new BlockPos(pos);
        int openSpace = 0;
        int totalChecks = 0;

        // Check surrounding space
        int radius = 8;
        // This samples a 9×9×9 grid at 2-block spacing within ±8 blocks of the listener's block.
        // That is 729 checks, so totalChecks is never 0.
        for (int x = -radius; x <= radius; x += 2) {
            for (int y = -radius; y <= radius; y += 2) {
                for (int z = -radius; z <= radius; z += 2) {
                    BlockPos checkPos = blockPos.func_177982_a(x, y, z);
                    if (world.func_175623_d(checkPos)) {
                        openSpace++;
                    }
                    totalChecks++;
                }
            }
        }

        // Openness is the share of sampled positions that pass func_175623_d. For example, 365 of
        // 729 gives about 0.50, which falls in the middle band with 0.92 damping.
        float openness = (float)openSpace / totalChecks;
        float size = openness; // Open spaces have more reverb
        float dampingFactor = 1.0f;

        // Enclosed spaces get more damping
        if (openness < 0.3f) {
            dampingFactor = 0.85f;
        } else if (openness > 0.7f) {
            dampingFactor = 1.0f;
        } else {
            dampingFactor = 0.92f;
        }

        return new ReverbData(size, dampingFactor, openness);
    }

    // Material absorption coefficients
    private static float getMaterialAbsorption(Material material) {
        // Softer materials absorb more sound
        if (material == Material.field_151580_n) return 0.8f; // cloth
        if (material == Material.field_151593_r) return 0.7f;  // carpet
        if (material == Material.field_151575_d) return 0.3f;  // wood
        if (material == Material.field_151578_c) return 0.4f;  // ground
        if (material == Material.field_151577_b) return 0.5f;  // grass
        if (material == Material.field_151584_j) return 0.6f;  // leaves
        if (material == Material.field_151576_e) return 0.15f; // rock
        if (material == Material.field_151573_f) return 0.1f;  // iron
        if (material == Material.field_151592_s) return 0.05f; // glass
        if (material == Material.field_151586_h) return 0.5f;  // water
        return 0.2f; // default
    }

    // Play realistic echoes
    private static void playRealisticEchos(WeaponSoundMessage message, float baseVolume, float basePitch,
                                           ReverbData reverb, long baseDelay) {
        // Number of echoes based on reverb size
        int echoCount = (int)(reverb.size * 6);
        // The count is floor(size·6) capped at 4, so size 0.5 gives 3 echoes. Because the caller
        // requires size above 0.3, there is always at least 1.
        echoCount = Math.min(echoCount, MAX_RAY_BOUNCES); // Max 4 echoes

        for (int i = 1; i <= echoCount; i++) {
            final int echoIndex = i;
            // Realistic decay: longer delays, exponential volume decay, frequency damping
            long echoDelay = baseDelay + (long)(reverb.size * 120 * echoIndex) + (long)(Math.random() * 40);

            // Each echo waits for the main delay plus 120·size ms per index plus 0–39 ms of
            // jitter. For example, with size 0.5 and a 300 ms base, echo 3 lands at 480–519 ms.
            if (echoDelay > 10000) continue;

            scheduler.schedule(() -> {
                // Echo volume and pitch are computed when the echo fires. For example, echo 2 gets
                // base·damping·0.5^1.6 ≈ 0.33 of the volume and 0.69 of the pitch, before
                // playSound's own echo scaling.
                Minecraft.func_71410_x().func_152344_a(() -> {
                    // Exponential decay with reverb damping
                    float echoVolume = baseVolume * reverb.dampingFactor * (float)Math.pow(0.5, echoIndex * 0.8f);
                    // Deeper pitch for further echoes
                    float echoPitch = basePitch * (0.85f - (echoIndex * 0.08f));

                    // Random spatial offset based on environment
                    float offsetX = (float)((Math.random() - 0.5) * 12 * reverb.size);
                    // The echo position is spread up to ±6·size blocks horizontally around the
                    // shot.
                    float offsetZ = (float)((Math.random() - 0.5) * 12 * reverb.size);
                    float offsetY = (float)((Math.random() - 0.5) * 4 * reverb.size);

                    playSound(message, echoVolume, echoPitch, offsetX, offsetZ, true);
                });
            }, echoDelay, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Volume is clamped to 0..1 and pitch to 0.5..2 only here, so earlier steps may leave those
     * ranges. With attenuation NONE, the computed volume sets the loudness regardless of where the
     * record sits.
     */
    private static void playSound(WeaponSoundMessage message, float volume, float pitch,
                                  float offsetX, float offsetZ, boolean isEcho) {
        if (isEcho) {
            // Deeper pitch for echoes
            pitch *= 0.92f;
            // Stronger attenuation for echoes
            volume *= 0.7f;
            // More pitch variation for realistic echo
            pitch *= 0.97f + (float)(Math.random() * 0.06);
            // Echoes are further scaled by 0.7·(0.85–1.0) in volume and by 0.92·(0.97–1.03) in
            // pitch.
            volume *= 0.85f + (float)(Math.random() * 0.15);
        }

        Minecraft.func_71410_x().func_147118_V().func_147682_a(
                new PositionedSoundRecord(
                        message.getSoundEvent().func_187503_a(),
                        SoundCategory.PLAYERS,
                        Math.max(0.0f, Math.min(1.0f, volume)),
                        Math.max(0.5f, Math.min(2.0f, pitch)),
                        false,
                        0,
                        ISound.AttenuationType.NONE,
                        (float)message.getX() + offsetX,
                        (float)message.getY(),
                        (float)message.getZ() + offsetZ
                )
        );
    }

    private static class OcclusionResult {
        final float volumeFactor;
        final float pitchFactor;

        OcclusionResult(float volumeFactor, float pitchFactor) {
            this.volumeFactor = volumeFactor;
            this.pitchFactor = pitchFactor;
        }
    }

    private static class ReverbData {
        final float size;           // 0-1, how large the space is
        final float dampingFactor;  // Overall reverb damping
        final float openness;       // 0-1, how open vs enclosed

        ReverbData(float size, float dampingFactor, float openness) {
            this.size = size;
            this.dampingFactor = dampingFactor;
            this.openness = openness;
        }
    }
}
