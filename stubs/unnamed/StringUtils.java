// Stand-in for kotlin.text.StringsKt under the renamed name StringUtils (fromChars =
// CharArray.concatToString(start, end), decodeBytes = ByteArray.decodeToString(0, end), startsWith,
// parseLongOrNull = toLongOrNull).
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static String fromChars(char[] chars, int start, int end) {
        return StringsKt.concatToString(chars, start, end);
    }

    /**
     * ByteArray.decodeToString(0, end) as the compiled call with its default mask: bad sequences
     * become U+FFFD.
     */
    public static String decodeBytes(byte[] bytes, int end, int mask) {
        return StringsKt.decodeToString(bytes, 0, end, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return parseLongOrNull(text);
    }

    /** Kotlin's substringAfterLast(delimiter, missing): the part after the last delimiter. */
    public static String getNameAfter(char delimiter, String text, String missing) {
        int at = text.lastIndexOf(delimiter);
        return at < 0 ? missing : text.substring(at + 1);
    }

    public static CharSequence trim(String text) {
        return text.trim();
    }

    public static String substringBefore(String text, char delimiter) {
        int at = text.indexOf(delimiter);
        return at < 0 ? text : text.substring(0, at);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static Long parseLong(String text) {
        return parseLongOrNull(text);
    }
}
