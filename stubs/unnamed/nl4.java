// Stand-in for kotlin's string helpers (StringsKt) under the renamed name nl4: Y is isBlank, l0 is
// substringAfterLast(char, missingDelimiterValue).
package unnamed;

import kotlin.text.StringsKt;

public final class nl4 {
    public static boolean Y(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String l0(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** substringBefore(text, delimiter). */
    public static String m0(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    /** split(text, delimiters). */
    public static java.util.List g0(String text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** contains(text, other, ignoreCase). */
    public static boolean N(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** take(text, n). */
    public static String p0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
