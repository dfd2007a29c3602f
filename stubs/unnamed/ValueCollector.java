// Stand-in for kotlinx.coroutines.flow.Flow under the renamed name ValueCollector: it is that
// interface; its collect is written with the renamed FlowSink and Continuation.
package unnamed;

public interface ValueCollector extends kotlinx.coroutines.flow.Flow<Object> {
    Object collect(FlowSink collector, Continuation continuation);

    @Override
    default Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return collect(FlowCollectorAdapter.of(collector), ContinuationAdapter.asContinuation(continuation));
    }
}
