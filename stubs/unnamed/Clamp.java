// Stand-in for kotlin.ranges.RangesKt under the renamed name Clamp (clamp = coerceIn), and for
// ArraysKt's indices and toSet under the same name. keyOf, the app's cache key of a TV channel
// under the same name, is not in the tree, so it throws.
package unnamed;

import kotlin.ranges.RangesKt;

public final class Clamp {
    private Clamp() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static ChannelKey keyOf(StreamItem channel) {
        throw new UnsupportedOperationException("the TV channel key is not in the tree");
    }

    public static IntInterval indices(int[] array) {
        return new IntInterval(0, array.length - 1);
    }

    public static java.util.Set toSet(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }
}
