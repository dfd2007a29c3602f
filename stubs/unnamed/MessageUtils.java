// Stand-in for a Kotlin string template under the renamed name MessageUtils: concat(a, b, c) is
// "$a$b$c".
package unnamed;

public final class MessageUtils {
    private MessageUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
