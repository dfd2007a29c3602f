// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under its own name, for StateFlowImpl. It
// is a library StateFlow (value, collect), so library operators and Kotlin code take it; its value
// setter and compareAndSet are StateFlowImpl's own. collect is written with the renamed
// FlowCollector and Continuation2; the library's collect hands on to it.
package unnamed;

import java.util.Collections;
import java.util.List;

public interface MutableStateFlow extends kotlinx.coroutines.flow.StateFlow<Object> {
    Object collect(FlowCollector collector, Continuation2<Object> continuation);

    @Override
    default Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return collect(FlowCollectorAdapter.of(collector), ContinuationAdapter.asContinuation2(continuation));
    }

    @Override
    default List<Object> getReplayCache() {
        return Collections.singletonList(getValue());
    }
}
