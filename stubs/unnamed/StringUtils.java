// Stand-in for kotlin's string helpers (StringsKt) under the renamed name StringUtils.
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    /**
     * ByteArray.decodeToString(0, end) as the compiled call with its default mask: bad sequences
     * become U+FFFD.
     */
    public static String decodeBytes(byte[] bytes, int end, int mask) {
        return StringsKt.decodeToString(bytes, 0, end, false);
    }
}
