// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) under the renamed name ArrayOps.
package unnamed;

import java.util.List;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
