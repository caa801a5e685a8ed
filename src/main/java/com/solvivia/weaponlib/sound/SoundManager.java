/*
 * Draws a random hearing range for a weapon sound category from one of two fixed tables: one for
 * silenced shots and one for unsilenced. Both tables are filled once in the static block and only
 * read afterwards. Every entry keeps min at or below max.
 */
package com.solvivia.weaponlib.sound;

import com.solvivia.weaponlib.Tuple;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SoundManager {

  /**
   * Each value is an inclusive (min, max) pair for that category.
   */
  private static final Map<SoundRange, Tuple<Integer, Integer>> RANGE_SILENCED = new HashMap<>();
  private static final Map<SoundRange, Tuple<Integer, Integer>> RANGE = new HashMap<>();
  private static final Random RANDOM = new Random();

  static {
    RANGE_SILENCED.put(SoundRange.HANDGUN, new Tuple<>(50, 100));
    RANGE_SILENCED.put(SoundRange.SIDEARM, new Tuple<>(50, 100));
    RANGE_SILENCED.put(SoundRange.REVOLVER, new Tuple<>(50, 100));
    RANGE_SILENCED.put(SoundRange.SMG, new Tuple<>(50, 120));
    RANGE_SILENCED.put(SoundRange.RIFLES, new Tuple<>(100, 200));
    RANGE_SILENCED.put(SoundRange.SHOTGUN, new Tuple<>(100, 250));
    RANGE_SILENCED.put(SoundRange.DMR, new Tuple<>(150, 300));
    RANGE_SILENCED.put(SoundRange.LONG_RANGE_RIFLES, new Tuple<>(200, 400));
    RANGE_SILENCED.put(SoundRange.HEAVY, new Tuple<>(250, 400));
    RANGE_SILENCED.put(SoundRange.LAUNCHER, new Tuple<>(300, 600));

    RANGE.put(SoundRange.HANDGUN, new Tuple<>(500, 1000));
    RANGE.put(SoundRange.SIDEARM, new Tuple<>(500, 1000));
    RANGE.put(SoundRange.REVOLVER, new Tuple<>(600, 1100));
    RANGE.put(SoundRange.SMG, new Tuple<>(600, 1200));
    RANGE.put(SoundRange.RIFLES, new Tuple<>(800, 1200));
    RANGE.put(SoundRange.SHOTGUN, new Tuple<>(800, 3200));
    RANGE.put(SoundRange.DMR, new Tuple<>(1000, 2000));
    RANGE.put(SoundRange.LONG_RANGE_RIFLES, new Tuple<>(1200, 2500));
    RANGE.put(SoundRange.HEAVY, new Tuple<>(1400, 2600));
    RANGE.put(SoundRange.LAUNCHER, new Tuple<>(1600, 3000));
  }

  public static int getRangeValue(boolean silenced, SoundRange guntype) {
    Tuple<Integer, Integer> range = silenced ? RANGE_SILENCED.get(guntype) : RANGE.get(guntype);

    // A category absent from the chosen table, including null, gives a range of 0.
    if (range == null) return 0;

    int min = range.getU();
    int max = range.getV();

    // The result is uniform over min..max inclusive. For example, SMG unsilenced (600, 1200) gives
    // 600 + nextInt(601), which is 600 to 1200.
    return min + RANDOM.nextInt(max - min + 1);
  }
}
