// Stand-in for a node visited by DragAndDropTraversal kind 1 (renamed TraversedNode): its active flag.
package unnamed;

public class TraversedNode {
    public boolean active;
}
