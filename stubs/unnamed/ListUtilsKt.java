// Stand-in for kotlin.collections.CollectionsKt under the renamed name ListUtilsKt (sortedCopy =
// sortedWith).
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class ListUtilsKt {
    private ListUtilsKt() {
    }

    public static List sortedCopy(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
