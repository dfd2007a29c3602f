// Stand-in for androidx.compose.ui.ComposedModifierKt.materializeModifier (renamed ModifierUtils, also
// ComposedModifiers): the stand-in has no composed modifiers, so the chain stays as it is.
package unnamed;

public class ModifierUtils {
    ModifierUtils() {
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    /** coil's AsyncImage with the app's loader (AsyncImages: loaded, not drawn). */
    public static void asyncImage(String url, String contentDescription, UiModifier modifier, Object contentScale, Composer composer,
            int changed, int mask) {
        AsyncImages.image(url, contentDescription, null, modifier, composer);
    }
}
