// Stand-in for library helpers under the renamed name OwnerUtils: the range check of
// kotlin.collections.AbstractList and kotlinx.coroutines' hexAddress.
package unnamed;

public final class OwnerUtils {
    private OwnerUtils() {
    }

    /** Throws unless 0 <= fromIndex <= toIndex <= size. */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, size);
    }

    public static String hexAddress(Object value) {
        return kotlinx.coroutines.DebugStringsKt.getHexAddress(value);
    }
}
