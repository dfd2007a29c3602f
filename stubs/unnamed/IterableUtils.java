// Stand-in for kotlin.collections.CollectionsKt under the renamed name IterableUtils (toSet).
package unnamed;

import java.util.Set;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static Set toSet(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
