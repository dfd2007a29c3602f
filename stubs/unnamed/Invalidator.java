// Stand-in for androidx.compose.foundation.ImageKt.Image(painter, ...) under the renamed name
// Invalidator.draw: an Image node with the modifier; the painter is kept, not drawn.
package unnamed;

public final class Invalidator {
    /** ComposeUiNode.Constructor. */
    public static final kotlin.jvm.functions.Function0<Object> NODE_CONSTRUCTOR = NodeOwner.Constructor;

    public static void draw(ViewTagHolder painter, UiModifier modifier, int flags, UiComposer composer, int changed) {
        NodeUpdater.emit((Composer) composer, new LayoutPolicy("Image"), modifier, () -> {
        });
    }

    /** Compose's KeyEvent.type: KeyDown 2, KeyUp 1, else 0. */
    public static int actionType(android.view.KeyEvent event) {
        return event.getAction() == android.view.KeyEvent.ACTION_DOWN ? 2 : event.getAction() == android.view.KeyEvent.ACTION_UP ? 1 : 0;
    }
}
