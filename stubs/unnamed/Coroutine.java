// Stand-in for androidx.compose.ui.Modifier.Node under the renamed name Coroutine: the zs2 node.
package unnamed;

public abstract class Coroutine extends zs2 {

    /** Also currentValueOf(local) under the same renamed name (MultiplexFunction kind 22). */
    public static Object currentValue(Object scope, LocalKey key) {
        throw new UnsupportedOperationException("currentValueOf: the tree does not hold its body");
    }

    /** The top-level suspend function that the unused frame StateContinuation2 re-enters. */
    public static Object suspend(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("Coroutine.suspend: the tree does not hold its body");
    }
}
