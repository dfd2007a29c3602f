// Stand-in for kotlinx.coroutines.flow.StateFlowSlot under its own name: one collector's slot. state
// is null while free, StateFlowDefaults.IDLE or PENDING while held, or the waiting collector.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateFlowSlot {
    public final AtomicReference<Object> state = new AtomicReference<>();
}
