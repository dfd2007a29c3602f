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
}
