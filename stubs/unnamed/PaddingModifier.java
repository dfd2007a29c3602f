// Stand-in for Compose's PaddingElement (a padded modifier; the plain renderer keeps no sizes): the
// modifier it pads.
package unnamed;

public final class PaddingModifier implements UiModifier {
    public final UiModifier modifier;

    public PaddingModifier(UiModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public void applyTo(UiNode node) {
        modifier.applyTo(node);
    }
}
