// Stand-in for androidx.compose.ui.platform.AndroidComposeView (renamed AndroidOwner): the calls
// NodeApplier makes on a node's owner. The plain renderer attaches no owner, so nothing makes one.
package unnamed;

public abstract class AndroidOwner implements e73 {
    /** The layout nodes by semantics id: g removes, i puts. */
    public interface LayoutNodes {
        void g(int id);

        void i(int id, m72 node);
    }

    public abstract void requestClear();

    public abstract vr3 getRectManager();

    public abstract LayoutNodes getLayoutNodes_2();

    public abstract m6 getAutofillManager_2();
}
