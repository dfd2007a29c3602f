// Stand-in for kotlinx.coroutines.NodeList under its own name: the head of a job's list of
// completion handlers, itself an active state.
package unnamed;

public final class NodeList extends LinkedNode implements ListNodeHolder {
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public NodeList getList() {
        return this;
    }
}
