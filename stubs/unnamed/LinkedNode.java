// Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListNode under the renamed name LinkedNode:
// a node of a lock-free doubly linked list. A node is removed once its next link is a Marker; the
// links are read and swapped through Unsafe at the offsets below.
package unnamed;

public class LinkedNode {
    public static final long NEXT_OFFSET = offset("_next");
    public static final long PREV_OFFSET = offset("_prev");
    public static final long REMOVED_REF_OFFSET = offset("_removedRef");

    private volatile Object _next = this;
    private volatile Object _prev = this;
    private volatile Object _removedRef;

    public final Object getNext() {
        return _next;
    }

    /**
     * Called on the node after a removed one: points prev back past removed nodes and swings the
     * live predecessor's next link onto this node.
     */
    public final void finishRemove() {
        while (true) {
            LinkedNode prev = (LinkedNode) _prev;
            Object prevNext = prev._next;
            if (prevNext == this) {
                return;
            }
            if (prevNext instanceof Marker) {
                // prev is removed itself: step back past it
                UnsafeHolder.UNSAFE.compareAndSwapObject(this, PREV_OFFSET, prev, prev._prev);
            } else if (prevNext instanceof LinkedNode && ((LinkedNode) prevNext)._next instanceof Marker) {
                // prev still links to the removed node before this one
                UnsafeHolder.UNSAFE.compareAndSwapObject(prev, NEXT_OFFSET, prevNext, ((Marker) ((LinkedNode) prevNext)._next).ref);
            } else {
                return;
            }
        }
    }

    private static long offset(String field) {
        try {
            return UnsafeHolder.UNSAFE.objectFieldOffset(LinkedNode.class.getDeclaredField(field));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
