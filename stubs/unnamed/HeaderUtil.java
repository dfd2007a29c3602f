// Stand-in for okhttp's Headers.name(i) and value(i) under the renamed name HeaderUtil.
package unnamed;

public final class HeaderUtil {
    public static String name(HeaderList headers, int index) {
        return headers.headers.name(index);
    }

    public static String value(HeaderList headers, int index) {
        return headers.headers.value(index);
    }
}
