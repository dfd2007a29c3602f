// Stand-in for androidx.compose.ui.geometry.Offset under the renamed name Offset: the y23 value, and
// the packed forms (Zero, minus, plus, times, copy$default) the scroll logic calls.
package unnamed;

public class Offset extends y23 {
    /** The packed value under the name DispatchLambda reads (y23's a). */
    public final long packedValue;

    public Offset(long packed) {
        super(packed);
        this.packedValue = packed;
    }

    public static final Offset Zero = new Offset(0L);

    public static long minus(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** minus, as ObfuscatedCoroutineAction kind 8 names it. */
    public static long e(long a, long b) {
        return minus(a, b);
    }

    public static long plus(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long times(float factor, long packed) {
        return pack(x(packed) * factor, y(packed) * factor);
    }

    /** copy$default: mask bit 0 keeps x, bit 1 keeps y; the other takes value. */
    public static long copy(long packed, float value, int mask) {
        return pack((mask & 1) != 0 ? x(packed) : value, (mask & 2) != 0 ? y(packed) : value);
    }

    static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
