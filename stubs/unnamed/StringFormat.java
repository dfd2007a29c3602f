// Stand-in for a Kotlin string template (renamed StringFormat.format).
package unnamed;

public final class StringFormat {
    public static String format(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /** A string template's builder, to be continued by the caller. */
    public static StringBuilder builderOf(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
