// Stand-in for a Kotlin string template's builder (renamed StringsUtils.t): the first five parts appended.
package unnamed;

public final class StringsUtils {
    public static StringBuilder t(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
