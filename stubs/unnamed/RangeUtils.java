// Stand-in for kotlin.ranges.RangesKt under the renamed name RangeUtils (clampFloat = coerceIn).
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
