// Stand-in for kotlin.ranges.RangesKt under the renamed name Clamp (clamp = coerceIn), and for
// ArraysKt's indices and toSet under the same name; keyOf is the app's cache key of a TV channel
// under the same name.
package unnamed;

import kotlin.ranges.RangesKt;

public final class Clamp {
    private Clamp() {
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** A channel is cached by its id and its feed (the time-zone variant it is shown in). */
    public static TvFeedKey keyOf(StreamItem channel) {
        return new TvFeedKey(channel.id, channel.getTimeZone());
    }

    public static IntInterval indices(int[] array) {
        return new IntInterval(0, array.length - 1);
    }

    public static java.util.Set toSet(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }
}
