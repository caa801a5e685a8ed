/*
 * Weapon categories that key the sound range tables and are resolved by name from sound messages.
 */
package com.solvivia.weaponlib.sound;

public enum SoundRange {
  HANDGUN,
  SIDEARM,
  REVOLVER,
  LAUNCHER,
  RIFLES,
  SHOTGUN,
  DMR,
  LONG_RANGE_RIFLES,
  HEAVY,
  SMG
}
