// Stand-in for androidx.compose.foundation.lazy.LazyListScope (renamed ComposeScope): collects the
// items that a lazy list's content block declares.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComposeScope {
    final List<Object> keys = new ArrayList<>();
    final List<ComposableLambda> contents = new ArrayList<>();

    /** LazyListScope.item with its content type left at its default (mask 2). */
    public static void item(ComposeScope scope, Object key, ComposableLambda content, int mask) {
        scope.keys.add(key);
        scope.contents.add(content);
    }
}
