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

    /** LazyListScope.items(count, key, contentType, itemContent): one item per index, keyed by key. */
    public void items(int count, ActionHandler key, ActionHandler contentType, ComposableLambda content) {
        for (int i = 0; i < count; i++) {
            int index = i;
            keys.add(key != null ? key.invoke(index) : null);
            contents.add(new ComposableLambda(content.key, true, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>)
                    (itemScope, composer, changed) -> content.invoke(itemScope, index, composer, changed)));
        }
    }
}
