// Stand-in for the setters of androidx.compose.ui.node.ComposeUiNode.Companion (renamed ReportStep):
// what a layout keeps on its node. A new modifier replaces what the old one set.
package unnamed;

public final class ReportStep {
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
        ((UiModifier) value).applyTo(target);
        return kotlin.Unit.INSTANCE;
    };
    /** Text's setter (BasicText's text in the node's semantics). */
    public static final NodeSetter SetText = (node, value) -> {
        ((UiNode) node).text = (String) value;
        return kotlin.Unit.INSTANCE;
    };
}
