/*
 * Element describing a ValueNode by its ValueData. create builds a fresh node holding the value.
 * update reuses an existing node, replacing its value and calling invalidate only when the new
 * value differs, so an unchanged value triggers no invalidation. Equality and hash follow the
 * value alone.
 */
package unnamed;

final class ValueNodeElement extends NodeElement {
    public final ValueData value;

    public ValueNodeElement(ValueData value) {
        this.value = value;
    }

    @Override
    public final NodeBase create() {
        return new ValueNode(this.value);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueNodeElement)) {
            return false;
        }
        return ObjectsUtil.areEqual(((ValueNodeElement) other).value, this.value);
    }

    @Override
    public final void update(NodeBase node) {
        ValueNode valueNode = (ValueNode) node;
        ValueData data = valueNode.value;
        ValueData newValue = this.value;
        if (!ObjectsUtil.areEqual(newValue, data)) {
            valueNode.value = newValue;
            valueNode.invalidate();
        }
    }

    public final int hashCode() {
        // value must be non-null, since its hashCode is called directly.
        return this.value.hashCode();
    }
}
