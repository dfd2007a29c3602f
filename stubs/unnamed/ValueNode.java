// Stand-in for the node that ValueNodeElement creates (renamed ValueNode): its value, and
// invalidate (the plain renderer draws nothing, so it does nothing).
package unnamed;

public final class ValueNode extends NodeBase {
    public ValueData value;

    public ValueNode(ValueData value) {
        this.value = value;
    }

    public void invalidate() {
    }
}
