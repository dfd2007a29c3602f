// Stand-in for androidx.compose.runtime.SlotTable (renamed Node): its writer, and the index an
// anchor (Track) stands at.
package unnamed;

public abstract class Node {
    public abstract Batch getBatch();

    public abstract int indexOf(Track anchor);
}
