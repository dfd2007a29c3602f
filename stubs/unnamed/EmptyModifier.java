// Stand-in for androidx.compose.ui.Modifier.Companion under the renamed EmptyModifier: its INSTANCE is
// ModifierCompanion.INSTANCE.
package unnamed;

public final class EmptyModifier extends ModifierCompanion {
    private EmptyModifier() {
    }
}
