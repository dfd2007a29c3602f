// Stand-ins for the five composables that DispatchingInvoker restarts (a settings option row, a
// collapsing header, a side panel, the player's controls and a scene) and the types they take: the
// restart lambda is in the first commit, the composables' bodies and first calls are not, so nothing
// composes them and they throw.
package unnamed;

final class OptionItem {
}

final class HeaderState {
}

final class HeaderStyle {
}

final class HeaderColors {
}

final class HeaderActions {
}

final class PanelState {
}

final class PanelLayout {
}

final class PanelStyle {
}

final class PanelActions {
}

final class SceneConfig {
}

final class SceneCallback {
}

final class HeaderViews {
    static void e(HeaderState state, HeaderStyle style, HeaderColors colors, HeaderActions actions, ComposableBlock content, Composer composer, int changed) {
        throw new UnsupportedOperationException("HeaderViews.e: the composable's body is not in the tree");
    }
}

final class PanelViews {
    static void a(PanelState state, PanelLayout layout, PanelStyle style, PanelActions actions, ComposableBlock content, Composer composer, int changed) {
        throw new UnsupportedOperationException("PanelViews.a: the composable's body is not in the tree");
    }
}

final class SceneViews {
    static void d(ScopeState state, SceneConfig config, Object third, Object fourth, SceneCallback callback, Composer composer, int changed) {
        throw new UnsupportedOperationException("SceneViews.d: the composable's body is not in the tree");
    }
}
