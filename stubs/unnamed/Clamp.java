// Stand-in for kotlin.ranges.RangesKt under the renamed name Clamp (clamp = coerceIn).
package unnamed;

import kotlin.ranges.RangesKt;

public final class Clamp {
    private Clamp() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
