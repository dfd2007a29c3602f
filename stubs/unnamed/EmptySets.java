// Stand-in for kotlin.collections.EmptySet under the renamed name EmptySets (INSTANCE).
package unnamed;

import java.util.Set;

public final class EmptySets {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySets() {
    }
}
