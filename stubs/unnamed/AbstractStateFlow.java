// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlow (as StateFlowImpl uses it) under
// the renamed name AbstractStateFlow: the array of collector slots, handed out and taken back under
// the flow's own lock.
package unnamed;

import java.util.Arrays;

public abstract class AbstractStateFlow {
    public StateFlowSlot[] slots;
    private int collectors;
    private int nextIndex;

    /** A free slot, marked held (IDLE); the array grows when every slot is taken. */
    public final StateFlowSlot allocateSlot() {
        synchronized (this) {
            StateFlowSlot[] current = slots;
            if (current == null) {
                current = new StateFlowSlot[2];
            } else if (collectors >= current.length) {
                current = Arrays.copyOf(current, current.length * 2);
            }
            slots = current;
            int index = nextIndex;
            StateFlowSlot slot;
            while (true) {
                slot = current[index];
                if (slot == null) {
                    slot = new StateFlowSlot();
                    current[index] = slot;
                }
                index = (index + 1) % current.length;
                if (slot.state.get() == null) {
                    slot.state.set(StateFlowDefaults.IDLE);
                    break;
                }
            }
            nextIndex = index;
            collectors++;
            return slot;
        }
    }

    public final void freeSlot(StateFlowSlot slot) {
        synchronized (this) {
            slot.state.set(null);
            collectors--;
        }
    }
}
