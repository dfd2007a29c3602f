// Stand-in for androidx.compose.ui.unit.Constraints under the obfuscated name yc0: the boxed value
// (a), b (copy with new bounds), i (maxWidth), h (maxHeight). The plain renderer does not measure, so
// its constraints carry no bounds: both maxima are unbounded and a copy is the same value.
package unnamed;

public final class yc0 {
    public final long a;

    public yc0(long value) {
        this.a = value;
    }

    public static long b(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        return constraints;
    }

    public static int i(long constraints) {
        return Integer.MAX_VALUE;
    }

    public static int h(long constraints) {
        return Integer.MAX_VALUE;
    }
}
