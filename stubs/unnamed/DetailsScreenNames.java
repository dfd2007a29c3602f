// Stand-ins for the renamed Compose UI and foundation names that the details screen's files
// (DetailsScreen, CreditsSection) use, on the plain renderer: Modifier.Companion (ModifierRoot),
// padding (FontLoader.padding: the plain renderer keeps no sizes, so the modifier is unchanged),
// Box's measure policy (BoxLayout.measurePolicy, MeasurePolicy), ComposeUiNode.Constructor
// (LayoutNodes.factory), ComposeUiNode.Companion (NodeSetters) and kotlin.collections.first.
package unnamed;

import java.util.List;

final class ModifierRoot extends ModifierCompanion {
    static final ModifierRoot INSTANCE = new ModifierRoot();
}

final class FontLoader {
    /** Modifier.padding(start, top, end, bottom) with the default-argument mask. */
    static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }

    /** The details screen's "similar" row: a titled row of titles (AppComposables.titledRow). */
    static void titledRow(String title, List items, ActionHandler onClick, Object state, float spacing, Composer composer, int changed, int mask) {
        AppComposables.titledRow(title, items, onClick, composer);
    }
}

final class MeasurePolicy extends LayoutPolicy {
    MeasurePolicy(String name) {
        super(name);
    }
}

final class BoxLayout {
    static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy("Box");
    }
}

final class LayoutNodes {
    static final kotlin.jvm.functions.Function0<Object> factory = NodeOwner.Constructor;
}

final class NodeSetters {
    static final NodeSetters INSTANCE = new NodeSetters();
}

final class CollectionsUtil {
    static Object first(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
