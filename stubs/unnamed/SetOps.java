// Stand-in for kotlin.collections.SetsKt under the renamed name SetOps (plus, minus).
package unnamed;

import java.util.Set;

public final class SetOps {
    private SetOps() {
    }

    public static Set plus(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Object element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }

    /** buildSet's build. */
    public static Set c(RangeBuilder builder) {
        return java.util.Collections.unmodifiableSet(builder);
    }
}
