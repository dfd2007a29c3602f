// Stand-in for the size animation that AnimatedSizeModifierNode drives (renamed SizeAnimationState):
// its target (d, l), lock holder (e), animator (m), and h and g. Nothing in the plain renderer
// measures, so nothing drives it.
package unnamed;

public abstract class SizeAnimationState {
    /** Holds the lock the animation takes (MutatorMutex's mutex, b). */
    public static final class Guard {
        public OperationLock b;
    }

    public SnapshotMutableState l;
    public Guard e;
    public SizeAnimator m;

    public abstract SizeValue d();

    public abstract void h(Object value);

    public abstract void g(Object value);
}
