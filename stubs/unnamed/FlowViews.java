// Stand-in for kotlinx.coroutines.flow.StateFlowKt.asStateFlow under the renamed name FlowViews.
package unnamed;

public final class FlowViews {
    private FlowViews() {
    }

    public static ObservableState asStateFlow(MutableStateHolder flow) {
        return new ObservableState(flow);
    }
}
