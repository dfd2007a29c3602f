// Stand-in for kotlin.collections.listOf(vararg) (renamed CollectionHelpers.fromArray).
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CollectionHelpers {
    /**
     * An empty array gives an empty array-backed list here, where kotlin's listOf gives its shared
     * EmptyList.
     */
    public static List fromArray(Object[] elements) {
        return Arrays.asList(elements);
    }
}
