// Stand-in for kotlin's compiled string templates under the renamed name StringBuilderUtils:
// concat is "$text$number".
package unnamed;

public final class StringBuilderUtils {
    public static String concat(String text, long number) {
        return text + number;
    }
}
