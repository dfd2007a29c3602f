// Stand-in for a data class's hashCode step on a long (obfuscated uz1.c): (acc + hash) * multiplier.
// uz1.g is the same step on a string.
package unnamed;

public final class uz1 {
    public static int c(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int g(String value, int acc, int multiplier) {
        return FormatUtils.hashString(value, acc, multiplier);
    }
}
