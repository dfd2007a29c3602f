// Stand-in for kotlin.Pair under the renamed name Header (first, second).
package unnamed;

public final class Header {
    public final Object first;
    public final Object second;

    public Header(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
