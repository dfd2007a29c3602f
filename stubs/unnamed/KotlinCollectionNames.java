// Stand-ins for kotlin-stdlib's collection statics under renamed names (CollectionsKt's contains,
// sortedWith, toList, toSet, firstOrNull; collectionSizeOrDefault; MutableCollections.addAll;
// Math.max; the "List is empty" / "more than one element" errors), handing on to the stdlib.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

final class CollectionsExt {
    static boolean contains(Iterable items, Object element) {
        return kotlin.collections.CollectionsKt.contains(items, element);
    }

    static List sortedWith(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    static List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    static java.util.Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }
}

final class Iterables {
    static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }

    /** The same, under the name Kotlin callers use (CollectionsKt.collectionSizeOrDefault). */
    static int collectionSizeOrDefault(Iterable items, int fallback) {
        return sizeOrDefault(items, fallback);
    }
}

final class MutableCollections {
    static boolean addAll(Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }
}

final class MathUtils {
    static int max(int a, int b) {
        return Math.max(a, b);
    }
}

final class ElementErrors {
    static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}

final class ArgumentErrors {
    static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
