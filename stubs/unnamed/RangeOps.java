// Stand-in for kotlin.ranges.RangesKt.until under the renamed name RangeOps (RangeUtils.until is
// the same call where callers only iterate).
package unnamed;

public final class RangeOps {
    private RangeOps() {
    }

    public static IntInterval until(int from, int to) {
        return to <= Integer.MIN_VALUE ? new IntInterval(1, 0) : new IntInterval(from, to - 1);
    }
}
