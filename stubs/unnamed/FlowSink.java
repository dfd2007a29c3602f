// Stand-in for kotlinx.coroutines.flow.FlowCollector under the renamed name FlowSink: it is that
// interface. Implementations override either the suspending emit or its Java form with a
// Continuation2; each form hands on to the other.
package unnamed;

public interface FlowSink extends kotlinx.coroutines.flow.FlowCollector<Object> {
    /** emit(value) as Java calls it: returns COROUTINE_SUSPENDED or Unit. */
    default Object emit(Object value, Continuation2 continuation) {
        return emit(value, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    default Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return emit(value, ContinuationAdapter.asContinuation2(continuation));
    }
}
