// Stand-in for androidx.compose.ui.geometry.Offset under the obfuscated name y23: the boxed value
// (field a: x's float bits high, y's low) and its equals (c) and toString (h).
package unnamed;

public class y23 {
    public final long a;

    public y23(long packed) {
        this.a = packed;
    }

    public static boolean c(long a, long b) {
        return a == b;
    }

    public static String h(long packed) {
        return "Offset(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) packed) + ")";
    }
}
