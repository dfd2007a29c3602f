// Stand-in for kotlin.collections.SetsKt under the renamed name SetOps (plus).
package unnamed;

import java.util.Set;

public final class SetOps {
    private SetOps() {
    }

    public static Set plus(Set set, Object element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }
}
