// Stand-in for kotlin.collections.EmptyList under the obfuscated name e31 (a = the instance).
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class e31 {
    public static final List a = CollectionsKt.emptyList();

    public static final List INSTANCE = a;
}
