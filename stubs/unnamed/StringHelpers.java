// Stand-in for a Kotlin string template (renamed StringHelpers.concat).
package unnamed;

public final class StringHelpers {
    public static String concat(String a, int b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
