// Stand-in for kotlin.collections.EmptyMap under the obfuscated name f31 (a = the instance).
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class f31 {
    public static final Map a = MapsKt.emptyMap();
}
