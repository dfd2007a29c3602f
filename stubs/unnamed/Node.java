// Stand-in for androidx.compose.runtime.SlotTable (renamed Node): its writer, and the index an
// anchor (Track) stands at. FocusRequester names androidx.compose.ui.Modifier.Node so too: its
// fields (aggregate: the node itself; child; childMask and kindMask; isAttached) are here as well.
package unnamed;

public abstract class Node {
    public Node aggregate;
    public Node child;
    public int childMask;
    public int kindMask;
    public boolean isAttached;

    public abstract Batch getBatch();

    public abstract int indexOf(Track anchor);
}
