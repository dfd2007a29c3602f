// Stand-in for kotlin.collections.EmptySet under the renamed name EmptySetHolder.
package unnamed;

import java.util.Set;

public final class EmptySetHolder {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySetHolder() {
    }
}
