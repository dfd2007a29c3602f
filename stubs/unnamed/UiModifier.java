// Stand-in for androidx.compose.ui.Modifier (renamed UiModifier): a chain of elements, each of which
// keeps on the node what it carries (click, toggle, semantics). No measuring, no drawing.
package unnamed;

public interface UiModifier extends Modifier, at2 {
    /** Keeps what this element carries on node. */
    void applyTo(UiNode node);

    default UiModifier then(UiModifier other) {
        if (other == null || other == ModifierCompanion.INSTANCE) {
            return this;
        }
        UiModifier outer = this;
        return node -> {
            outer.applyTo(node);
            other.applyTo(node);
        };
    }
}
