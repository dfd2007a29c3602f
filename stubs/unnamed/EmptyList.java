// Stand-in for kotlin.collections.EmptyList under the same simple name (INSTANCE).
package unnamed;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {
    }

    /** The same empty list under its minified name. */
    public static final List a = INSTANCE;
}
