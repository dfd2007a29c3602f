// Stand-in for a Compose runtime state under the renamed name SelectionState, as ResumableStep
// kinds 1 and 4 read it: an owner with a current value, and the selected value's state. Types and
// called members only; the plain renderer builds none.
package unnamed;

public interface SelectionState {
    Owner getOwner();

    StateHolder<Object> getSelected();

    interface Owner {
        Object currentValue();
    }
}
