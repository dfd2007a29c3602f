// Stand-in for a Kotlin string template under the renamed name Strings: concat(n, prefix) is
// "$prefix$n".
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
