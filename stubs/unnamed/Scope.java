// Stand-in for the Compose semantics receiver that QueryDispatcher mode 2 adds to (renamed Scope).
package unnamed;

public interface Scope {
    void add(Key key, Object value);

    /** SemanticsPropertyReceiver.set: the same write as add. */
    default void set(Key key, Object value) {
        add(key, value);
    }
}
