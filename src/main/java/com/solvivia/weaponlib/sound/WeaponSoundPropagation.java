/*
 * Stateless helpers for weapon sound travel: a delay from straight-line distance at 343 blocks per
 * second, a stepped volume table, a pitch drop with distance and an echo distance threshold.
 */
package com.solvivia.weaponlib.sound;

public class WeaponSoundPropagation {

    private static final float SOUND_SPEED = 343.0f;
    public static final double ECHO_DISTANCE_THRESHOLD = 150.0;

    public static float calculateDelay(double sourceX, double sourceY, double sourceZ,
                                       double listenerX, double listenerY, double listenerZ) {
        double distance = calculateDistance(sourceX, sourceY, sourceZ, listenerX, listenerY, listenerZ);
        return (float) (distance / SOUND_SPEED);
    }

    /**
     * Volume depends only on distance; range only forces full volume when it is zero or negative.
     * For example, 200 blocks gives 0.4, and anything past 1000 gives 0.
     */
    public static float calculateVolume(double distance, double range) {
        if (range <= 0) return 1.0f;

        // Stepped attenuation by distance thresholds
        if (distance <= 75.0) {
            return 1.0f;
        } else if (distance <= 150.0) {
            return 0.6f;
        } else if (distance <= 250.0) {
            return 0.4f;
        } else if (distance <= 550.0) {
            return 0.2f;
        } else if (distance <= 800) {
            return 0.1f;
        } else if (distance <= 1000) {
            return 0.01f;
        } else return 0;
    }

    public static float calculatePitch(double distance) {
        // Pitch drops by distance/550, capped at 0.3. It is 1.0 at the source, 0.8 at 110 blocks
        // and 0.7 from 165 blocks on.
        float pitchDrop = (float) Math.min(.3, distance / 550.0);
        return 1.0f - pitchDrop;
    }

    public static boolean hasEcho(double distance) {
        return distance >= ECHO_DISTANCE_THRESHOLD;
    }

    public static double calculateDistance(double x1, double y1, double z1,
                                           double x2, double y2, double z2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2) + Math.pow(z1 - z2, 2));
    }
}
