// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier (renamed ModifierUtils, also
// ComposedModifiers): the stand-in has no composed modifiers, so the chain stays as it is.
package unnamed;

public class ModifierUtils {
    ModifierUtils() {
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    /** coil's AsyncImage: a node with the image's address and description (nothing is loaded or drawn). */
    public static void asyncImage(String url, String contentDescription, UiModifier modifier, Object contentScale, Composer composer,
            int changed, int mask) {
        UiModifier image = node -> {
            node.semantics.put("contentDescription", contentDescription);
            node.semantics.put("image", url);
        };
        NodeUpdater.emit(composer, new LayoutPolicy("AsyncImage"), image.then(modifier), () -> {
        });
    }
}
