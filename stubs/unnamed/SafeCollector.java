// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector under its own name: it holds the
// library's own SafeCollector (which checks that emit keeps the collector's context) and hands
// emit and releaseIntercepted on to it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class SafeCollector<T> implements FlowCollector<T> {
    private final kotlinx.coroutines.flow.internal.SafeCollector<T> collector;

    public SafeCollector(FlowCollector<? super T> collector, CoroutineContext collectContext) {
        this.collector = new kotlinx.coroutines.flow.internal.SafeCollector<>(collector, collectContext);
    }

    @Override
    public Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return collector.emit(value, continuation);
    }

    public void releaseIntercepted() {
        collector.releaseIntercepted();
    }
}
