// Stand-in for kotlin.ranges.RangesKt under the renamed name RangeUtils (clampFloat = coerceIn; until (also
// called range), whose iterator is the renamed IntRangeIterator).
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static Iterable<Integer> until(int from, int to) {
        return () -> new IntRangeIterator(from, to - 1);
    }

    public static Iterable<Integer> range(int from, int to) {
        return until(from, to);
    }
}
