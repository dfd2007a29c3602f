// Stand-in for kotlin.collections.CollectionsKt under the same simple name (toSet).
package unnamed;

import java.util.Set;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static Set toSet(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
