// Stand-ins for kotlin stdlib statics under obfuscated and renamed names that FormatHelper,
// MultiplexFunction and StorageVolumeProvider call, each handing on to kotlin-stdlib: ul4
// (StringsKt: replace, startsWith), fa1 (FilesKt.readLines), y50 (collectionSizeOrDefault), x50
// (joinToString, firstOrNull), StringOutline (a string template), CollectionsJVM
// (sorted, toSet, joinToString).
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

final class StdlibStatics {
    private StdlibStatics() {
    }

    /** joinToString$default: mask bits 0-5 leave out separator, prefix, postfix, limit, truncated, transform. */
    @SuppressWarnings("unchecked")
    static String join(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // The library's joinToString$default also takes a limit and a truncation marker, but this
        // stub has no such parameters and always passes -1 and "...", so its output is never cut
        // short.
        return kotlin.collections.CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}

final class ul4 {
    static String I(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }

    static boolean K(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

final class fa1 {
    static void R(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    static List O(File file) {
        return kotlin.io.FilesKt.readLines(file, Charsets.UTF_8);
    }

    static List readLines(File file) {
        return O(file);
    }
}

final class y50 {
    static int d0(Iterable items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    static int sizeOrDefault(Iterable items, int fallback) {
        return d0(items, fallback);
    }
}

final class x50 {
    /** toList(). */
    static java.util.List K0(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** first(). */
    static Object p0(java.util.List items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    /** sortedWith(comparator). */
    static java.util.List E0(Iterable items, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    /** getOrNull(index). */
    static Object r0(int index, java.util.List items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** lastOrNull(). */
    static Object q0(java.util.List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    static String u0(List items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        return StdlibStatics.join(items, separator, prefix, postfix, transform, mask);
    }

    static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    /** toIntArray. */
    static int[] J0(java.util.Collection<Integer> items) {
        return kotlin.collections.CollectionsKt.toIntArray(items);
    }
}

final class StringOutline {
    static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

final class CollectionsJVM {
    @SuppressWarnings("unchecked")
    static List sorted(Iterable items) {
        return kotlin.collections.CollectionsKt.sorted(items);
    }

    static java.util.Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        return StdlibStatics.join(items, separator, prefix, postfix, transform, mask);
    }
}
