// Stand-in for androidx.lifecycle.Lifecycle.State (renamed LifecycleState).
package unnamed;

/**
 * isAtLeast compares states by declared order, DESTROYED lowest.
 */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}
