// Stand-in for kotlin.collections.CollectionsKt (joinToString with the $default argument mask,
// toList, sortedWith, firstOrNull)
// under the renamed name ListUtils.
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListUtils {
    private ListUtils() {
    }

    /** Mask bits 1, 2, 4 and 32 take the default separator, prefix, postfix and transform. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    /** toList: a copy of the items, in their order. */
    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** sortedWith: a sorted copy (stable). */
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** firstOrNull: the first element, or null for an empty list. */
    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** toList over any iterable (the renamed D0 and K0). */
    public static List D0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List K0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toSet (O0) and distinct toSet in order (N0). */
    public static java.util.Set O0(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static java.util.Set N0(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** plus: the two collections one after the other. */
    public static List z0(java.util.Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /** firstOrNull of any iterable. */
    public static Object y0(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** Kotlin's getOrNull(index). */
    public static Object getOrNull(int index, List items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
