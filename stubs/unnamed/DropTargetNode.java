// Stand-in for androidx.compose.ui.draganddrop.DragAndDropNode (renamed DropTargetNode): the fields
// DragAndDropTraversal reads.
package unnamed;

public class DropTargetNode {
    public boolean attached;
    public Object selfTarget;
}
