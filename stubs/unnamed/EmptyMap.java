// Stand-in for kotlin.collections.EmptyMap (private to kotlin-stdlib) under the same name: the
// instance that emptyMap() gives.
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
