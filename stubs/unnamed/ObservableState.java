// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow under the renamed name ObservableState:
// the read-only view of a state flow, handing on to it.
package unnamed;

public final class ObservableState implements MutableStateFlow {
    public final MutableStateFlow flow;

    public ObservableState(MutableStateFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation2<Object> continuation) {
        return flow.collect(collector, continuation);
    }
}
