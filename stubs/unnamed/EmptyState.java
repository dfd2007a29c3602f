// Stand-in for kotlinx.coroutines.Empty under the renamed name EmptyState: a job state with no
// handlers, active or new.
package unnamed;

public final class EmptyState implements ListNodeHolder {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isValid() {
        return active;
    }

    @Override
    public NodeList getList() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
