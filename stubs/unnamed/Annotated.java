// Stand-in for kotlinx.serialization.internal.CachedNames under the renamed name Annotated
// (getNames = serialNames).
package unnamed;

import java.util.Set;
import kotlinx.serialization.internal.CachedNames;

public interface Annotated extends CachedNames {
    Set getNames();

    /** CachedNames.serialNames as ComposeHelpers names it. */
    default Set elementNames() {
        return getNames();
    }

    @Override
    default Set<String> getSerialNames() {
        return getNames();
    }
}
