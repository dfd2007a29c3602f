/*
 * Abstract node attached to a job, either as the job's sole state or linked into its node list;
 * subclasses implement invoke(Throwable). run detaches the node. If the job's state is this very
 * node, it swaps the state to the shared EMPTY state by compare-and-swap. If the state is a holder
 * with a list, it swings this node's next pointer to a Marker wrapping the successor. job must be
 * assigned before run, getJob or toString is called.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobNode extends LinkedNode implements Incomplete, ListNodeHolder {
    public ConnectionSource job;

    @Override
    public final void run() {
        ConnectionSource parent = this.getJob();
        while (true) {
            // Retry loop: the state is re-read after a lost compare-and-swap on it.
            Object state = parent.getState();
            // A non-JobNode state without a list leaves nothing to unlink, and run returns.
            if (!(state instanceof JobNode)) {
                if (state instanceof ListNodeHolder && ((ListNodeHolder)state).getList() != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        Object next = this.getNext();
                        // A Marker successor means this node is already unlinked; a next pointing
                        // to itself also ends the unlink.
                        if (next instanceof Marker) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        next.getClass();
                        LinkedNode nextNode = (LinkedNode)next;
                        Unsafe unsafe = UnsafeHolder.UNSAFE;
                        long removedOffset = LinkedNode.REMOVED_REF_OFFSET;
                        // The successor's marker is reused if one was stored earlier; otherwise a
                        // new one is created and stored on it.
                        Marker removed = (Marker)unsafe.getObjectVolatile(nextNode, removedOffset);
                        if (removed == null) {
                            removed = new Marker(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedOffset, removed);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeHolder.UNSAFE;
                            nextOffset = LinkedNode.NEXT_OFFSET;
                            // Once the swap succeeds, this node's next holds the marker, so later
                            // calls stop at the Marker check. finishRemove then lets the successor
                            // complete the removal.
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                                nextNode.finishRemove();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            // A different JobNode as sole state means this node is not the job's state, and run
            // returns without change.
            if (state != this) {
                break;
            }
            // This node is the job's only state: reset the job to the empty state
            EmptyState complete = CoroutineBuilders.EMPTY;
            Unsafe unsafe;
            long stateOffset;
            do {
                unsafe = UnsafeHolder.UNSAFE;
                stateOffset = ConnectionSource.STATE_OFFSET;
                // The swap succeeds only while the state is still this node. Otherwise the outer
                // loop re-reads and reclassifies the state.
                if (unsafe.compareAndSwapObject(parent, stateOffset, state, complete)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(parent, stateOffset) == state);
        }
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final NodeList getList() {
        // A lone node carries no list of its own.
        return null;
    }

    public final ConnectionSource getJob() {
        // Reading job before it is assigned throws through throwUninitialized.
        ConnectionSource workerSourceHandler2 = this.job;
        if (workerSourceHandler2 == null) {
            ObjectsUtil.throwUninitialized("job");
            throw null;
        }
        return workerSourceHandler2;
    }

    public boolean isHandlingException() {
        return false;
    }

    /**
     * Format is the simple class name, '@', OwnerUtils.hexAddress of the node, then "[job@", the
     * same for the job, and "]".
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.getClass().getSimpleName());
        stringBuilder.append('@');
        stringBuilder.append(OwnerUtils.hexAddress(this));
        stringBuilder.append("[job@");
        stringBuilder.append(OwnerUtils.hexAddress(this.getJob()));
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    public abstract void invoke(Throwable cause);
}
