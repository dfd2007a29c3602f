/*
 * Tree-traversal callback for drag and drop, with two behaviours picked by type. Type 0, set by
 * the three-argument constructor, visits drop target nodes: it skips detached subtrees and reports
 * an illegal state when an attached node still has a self target. Type 1, set by the flag-only
 * constructor, stops the traversal at the first active node and clears the shared flag.
 */
package unnamed;

public final class DragAndDropTraversal implements ActionHandler {
    public final byte type;
    public final Flag $dragIsProcessedByBackground;

    public DragAndDropTraversal(Flag flag) {
        this.type = 1;
        this.$dragIsProcessedByBackground = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        TraversalAction action = TraversalAction.ContinueTraversal;
        Flag flag = this.$dragIsProcessedByBackground;
        switch (type) {
            case 0: {
                DropTargetNode node = (DropTargetNode) obj;
                if (!node.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    if (node.selfTarget != null) {
                        StateChecks.reportIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    node.selfTarget = null;
                    flag.value = flag.value;
                }
                return action;
            }
            default:
                // An inactive node leaves the flag untouched, and traversal continues into the
                // rest of the tree.
                if (((TraversedNode) obj).active) {
                    flag.value = false;
                    action = TraversalAction.CancelTraversal;
                }
                return action;
        }
    }

    public DragAndDropTraversal(Clock clock, DropTargetNode node, Flag flag) {
        this.type = 0;
        this.$dragIsProcessedByBackground = flag;
    }
}
