// Stand-in helper: a library FlowCollector seen as the renamed FlowCollector / FlowSink, where a
// library caller hands one to a flow written with the renamed types. emit hands on to it.
package unnamed;

public final class FlowCollectorAdapter implements FlowCollector {
    public final kotlinx.coroutines.flow.FlowCollector<Object> delegate;

    @SuppressWarnings("unchecked")
    private FlowCollectorAdapter(kotlinx.coroutines.flow.FlowCollector<?> delegate) {
        this.delegate = (kotlinx.coroutines.flow.FlowCollector<Object>) delegate;
    }

    public static FlowCollector of(kotlinx.coroutines.flow.FlowCollector<?> collector) {
        return collector instanceof FlowCollector ? (FlowCollector) collector : new FlowCollectorAdapter(collector);
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        return delegate.emit(value, continuation);
    }
}
