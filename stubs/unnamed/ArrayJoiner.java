// Stand-in for kotlin.collections.ArraysKt under the renamed name ArrayJoiner: joinToString$default
// in the form the report code calls (array, transform, default mask).
package unnamed;

public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    /** Mask bit 0 set: ", " between items, else one item a line; bit 5 set: no transform. */
    @SuppressWarnings("unchecked")
    public static String join(Object[] items, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(items, (mask & 1) != 0 ? ", " : "\n", "", "", -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static java.util.Set toSet(Object[] items) {
        return kotlin.collections.ArraysKt.toSet(items);
    }

    public static java.util.List toList(Object[] items) {
        return kotlin.collections.ArraysKt.toList(items);
    }

    public static java.util.List nonNullList(Object[] items) {
        return kotlin.collections.ArraysKt.filterNotNull(items);
    }

    /** joinToString$default on a ByteArray (mask as join's). */
    public static String join(byte[] items, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(items, separator, "", "", -1, "...", transform);
    }

    /** listOfNotNull(vararg): the items that are not null. */
    public static java.util.List asList(Object[] items) {
        return kotlin.collections.ArraysKt.filterNotNull(items);
    }
}
