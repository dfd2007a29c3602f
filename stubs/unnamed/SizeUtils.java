// Stand-in for androidx.compose.ui.geometry.Size's equals and toString on packed values (renamed SizeUtils).
package unnamed;

public final class SizeUtils {
    public static boolean equalsLong(long a, long b) {
        return a == b;
    }

    public static String toDisplayString(long packed) {
        return "Size(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) packed) + ")";
    }
}
