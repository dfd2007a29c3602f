// Stand-in for protobuf-lite's ProtobufArrayList under the renamed name ArrayBuilder: whether it
// is immutable, its capacity, and a copy with a new capacity. Called members only.
package unnamed;

public abstract class ArrayBuilder implements ArrayHolder {
    public boolean immutable;
    public int capacity;

    public abstract ArrayHolder grow(int capacity);
}
