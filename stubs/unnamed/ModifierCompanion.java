// Stand-in for androidx.compose.ui.Modifier.Companion (renamed ModifierCompanion; also reached as
// EmptyModifier): the empty modifier a chain starts from.
package unnamed;

public class ModifierCompanion implements UiModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    ModifierCompanion() {
    }

    @Override
    public void applyTo(UiNode node) {
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other == null ? this : other;
    }

    /** The companion as AsyncImageLayer reaches it. */
    public static final ModifierCompanion Default = INSTANCE;
}
