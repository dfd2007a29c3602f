// Stand-in for androidx.compose.ui.node.LayoutNode under the obfuscated name m72: a UiNode (the
// plain renderer's layout node) with the internals NodeApplier and LookaheadMeasureNode reach. Its
// child edits (C insertAt, M move, R removeAt, Q removeAll) act on the node's children; the rest is
// kept, not run (no owner, no measuring).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class m72 extends UiNode {
    /** ComposeUiNode.Constructor as the minified code names it. */
    public static final jo1 b0 = m72::new;

    /** The owner (AndroidComposeView) once attached. */
    public e73 w;
    /** The interop view holder, for an AndroidView node. */
    public mg5 x;
    public a82 Q;
    public boolean C;
    /** Deactivated (kept for reuse). */
    public boolean Z;
    /** The semantics id. */
    public int b;
    public final e13 O = new e13();
    public final q72 P = new q72();
    public do2 F;

    public void C(int index, m72 child) {
        child.parent = this;
        children.add(index, child);
    }

    public void M(int from, int to, int count) {
        for (int i = 0; i < count; i++) {
            Object child = children.remove(from > to ? from + i : from);
            children.add(from > to ? to + i : to + count - 2, child);
        }
    }

    public void R(int index, int count) {
        for (int i = count - 1; i >= 0; i--) {
            Object child = children.remove(index + i);
            if (child instanceof UiNode) {
                ((UiNode) child).parent = null;
            }
        }
    }

    public void Q() {
        R(0, children.size());
    }

    public boolean I() {
        return w != null;
    }

    /** invalidateSemantics: nothing to do without an owner. */
    public void G() {
    }

    /** requestRemeasure: the plain renderer does not measure. */
    public static void X(m72 node) {
    }

    /** The collapsed semantics configuration (none kept here). */
    public w44 w() {
        return null;
    }

    /** The children as a MutableVector. */
    public vw2 z() {
        vw2 vector = new vw2(children.toArray());
        vector.h = children.size();
        return vector;
    }

    /** The children as measurables (none here: the plain renderer does not measure). */
    public List l() {
        return new ArrayList();
    }

    public IntrinsicsPolicy t() {
        return new IntrinsicsPolicy(this);
    }
}
