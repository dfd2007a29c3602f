// Stand-in for RefreshController's state (renamed StateBox): the running and pending flags as states.
package unnamed;

public final class StateBox {
    public final SnapshotMutableState running;
    public final SnapshotMutableState pending;

    public StateBox(Boolean initial) {
        this.running = new SnapshotMutableState(initial);
        this.pending = new SnapshotMutableState(initial);
    }
}
