// Stand-in for the setters of androidx.compose.ui.node.ComposeUiNode.Companion (renamed ReportStep):
// what a layout keeps on its node. A new modifier replaces what the old one set.
package unnamed;

public final class ReportStep implements ActionHandler {
    public static final NodeSetter SetMeasurePolicy = (node, value) -> {
        ((UiNode) node).measurePolicy = value;
        return kotlin.Unit.INSTANCE;
    };
    public static final NodeSetter SetLocalMap = (node, value) -> {
        ((UiNode) node).locals = value;
        return kotlin.Unit.INSTANCE;
    };
    public static final NodeSetter SetKeyHash = (node, value) -> {
        ((UiNode) node).keyHash = (Integer) value;
        return kotlin.Unit.INSTANCE;
    };
    public static final NodeSetter SetModifier = (node, value) -> {
        UiNode target = (UiNode) node;
        target.modifier = value;
        target.semantics.clear();
        target.onClick = null;
        target.onToggle = null;
        target.checked = null;
        target.onTextInput = null;
        target.onImeAction = null;
        ((UiModifier) value).applyTo(target);
        return kotlin.Unit.INSTANCE;
    };
    /** Text's setter (BasicText's text in the node's semantics). */
    public static final NodeSetter SetText = (node, value) -> {
        ((UiNode) node).text = (String) value;
        return kotlin.Unit.INSTANCE;
    };

    /** The placement blocks merged under this name (kind 8: AnimatedSizeModifierNode's). */
    public final Object scope;
    public final Object owner;
    public final Object placeable;
    public final byte kind;

    public ReportStep(Object scope, Object owner, Object placeable, byte kind) {
        this.scope = scope;
        this.owner = owner;
        this.placeable = placeable;
        this.kind = kind;
    }

    /** Places the measured child: the plain renderer places nothing. */
    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}
