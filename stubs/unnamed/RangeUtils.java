// Stand-in for kotlin.ranges.RangesKt under the renamed name RangeUtils (clampFloat = coerceIn; until (also
// called range), whose iterator is the renamed IntRangeIterator). restore is savedstate's
// SavedStateReader.getSavedState(key): the Bundle under key, failing when there is none.
package unnamed;

import android.os.Bundle;
import kotlin.ranges.RangesKt;

public final class RangeUtils {
    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static Iterable<Integer> until(int from, int to) {
        return () -> new IntRangeIterator(from, to - 1);
    }

    public static Bundle restore(String key, Bundle bundle) {
        Bundle saved = bundle.getBundle(key);
        if (saved == null) {
            FlowUtils.throwMissing(key);
        }
        return saved;
    }

    public static Iterable<Integer> range(int from, int to) {
        return until(from, to);
    }

    public static float clamp(float value, float min, float max) {
        return clampFloat(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** coerceIn for longs (f) and floats (d). */
    public static long f(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static float d(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
