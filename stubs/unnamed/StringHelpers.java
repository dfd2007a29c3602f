// Stand-in for a Kotlin string template (renamed StringHelpers.concat).
package unnamed;

public final class StringHelpers {
    public static String concat(String a, int b, String c) {
        return a + b + c;
    }

    /** a + b + c + d + e, as string templates compile. */
    public static String concatPair(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
