// Stand-in for the string templates the Kotlin compiler builds, under the renamed name
// StringBuilderUtils.
package unnamed;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** prefix1 + first + prefix2 + second, for example "index: 3, size: 2". */
    public static String pair(int first, int second, String prefix1, String prefix2) {
        return prefix1 + first + prefix2 + second;
    }
}
