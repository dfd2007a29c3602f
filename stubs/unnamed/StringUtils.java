// Stand-in for kotlin.text.StringsKt under the renamed name StringUtils (fromChars =
// CharArray.concatToString(start, end)).
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static String fromChars(char[] chars, int start, int end) {
        return StringsKt.concatToString(chars, start, end);
    }
}
