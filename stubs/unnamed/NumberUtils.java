// Stand-in for kotlin.comparisons.compareValues on ints (renamed NumberUtils.compare).
package unnamed;

public final class NumberUtils {
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
