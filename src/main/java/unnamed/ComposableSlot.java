/*
 * Declares composing content for a given object and later disposing of it.
 */
package unnamed;

public interface ComposableSlot {
    void compose(Object obj, ComposableLambda composableLambda, Composer coroutineScope2, int i);

    void dispose(Object obj);
}
