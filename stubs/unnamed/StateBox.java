// Stand-in for a tooltip's MutableTransitionState as RefreshController (TooltipStateImpl) keeps it
// (renamed StateBox): the running (current) and pending (target) flags as states.
package unnamed;

public final class StateBox {
    public final SnapshotMutableState running;
    public final SnapshotMutableState pending;

    public StateBox(Boolean initial) {
        this.running = new SnapshotMutableState(initial);
        this.pending = new SnapshotMutableState(initial);
    }
}
