// Stand-in for androidx.compose.ui.node.LayoutNode (renamed UiNode): keeps what the UI code sets
// on it (text, semantics, click, toggle and text-input handlers, and the layout values it passes
// on) and its child nodes. No measuring, no drawing.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class UiNode {
    public UiNode parent;
    public List<Object> children = new ArrayList<>();
    public String text;
    /** Semantics by name (contentDescription, role, testTag, ...). */
    public final LinkedHashMap<String, Object> semantics = new LinkedHashMap<>();
    public Function0 onClick;
    /** Toggle handler, called with the new checked state; checked is the current one. */
    public Function1 onToggle;
    public Boolean checked;
    /** Text-input handler, called with the field's new text. */
    public Function1 onTextInput;
    /** The field's keyboard action (performImeAction). */
    public Function0 onImeAction;
    public Object measurePolicy;
    public Object locals;
    public Object modifier;
    public int keyHash;
}
