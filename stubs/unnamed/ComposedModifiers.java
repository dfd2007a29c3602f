// Stand-in for androidx.compose.ui.ComposedModifierKt under the renamed ComposedModifiers: see
// ModifierUtils.
package unnamed;

public final class ComposedModifiers extends ModifierUtils {
    private ComposedModifiers() {
    }
}
