// Stand-in for a Kotlin string template under the renamed name MessageUtils: concat(a, b, c) is
// "$a$b$c".
package unnamed;

public final class MessageUtils {
    private MessageUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Log.w's message made of a prefix and a value, under the given tag (media3's Log.w). */
    public static void warn(String prefix, int value, String tag) {
        androidx.media3.common.util.Log.w(tag, prefix + value);
    }
}
