// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt.semantics (renamed
// Semantics.semantics): the block runs with the node's semantics map as its receiver, so what it sets
// (contentDescription, testTag, selected, ...) is kept by name on the node.
package unnamed;

public final class Semantics {
    static final String[] ROLES = {"Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList"};

    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, ActionHandler properties) {
        return modifier.then(node -> properties.invoke(node.semantics));
    }

    /** A Role (a boxed int) by its name. */
    static void putRole(UiNode node, ValueHolder role) {
        if (role != null) {
            int index = (Integer) role.value;
            node.semantics.put("role", index >= 0 && index < ROLES.length ? ROLES[index] : index);
        }
    }
}
