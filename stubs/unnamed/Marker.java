// Stand-in for kotlinx.coroutines.internal.Removed under the renamed name Marker: the next link of a
// removed node, holding the node that followed it.
package unnamed;

public final class Marker {
    public final LinkedNode ref;

    public Marker(LinkedNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + ']';
    }
}
