// Stand-in for androidx.compose.foundation.lazy.LazyDslKt.LazyColumn (renamed LazyLists.lazyColumn):
// a node under which every declared item is composed in order, each in a group keyed by its key
// (the stand-in has no viewport, so all items are composed). The item scope is the list's scope.
package unnamed;

public final class LazyLists {
    public static void lazyColumn(UiModifier modifier, Object state, Object contentPadding, Object reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, boolean userScrollEnabled, Object flingBehavior,
            ActionHandler content, Composer composer, int changed, int mask) {
        lazyLayout("LazyColumn", modifier, content, composer);
    }

    /** A lazy layout's node (named as its layout) with every item of content composed under it. */
    static void lazyLayout(String name, UiModifier modifier, ActionHandler content, Composer composer) {
        NodeUpdater.emit(composer, new LayoutPolicy(name), modifier, () -> {
            ComposeScope scope = new ComposeScope();
            content.invoke(scope);
            for (int i = 0; i < scope.contents.size(); i++) {
                Object key = scope.keys.get(i);
                composer.startReplaceGroup(key != null ? key.hashCode() : i);
                scope.contents.get(i).invoke(scope, composer, 0);
                composer.endGroup(false);
            }
        });
    }
}
