// Stand-in for a Kotlin string template (renamed StringFormat.format).
package unnamed;

public final class StringFormat {
    public static String format(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
