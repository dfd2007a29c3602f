// Stand-in for protobuf-lite's ProtobufArrayList, which LazyListField named ArrayBuilder (the name of
// another class of the app): whether it is immutable, its capacity, and a copy with a new
// capacity. Called members only.
package unnamed;

public abstract class ProtobufList implements ArrayHolder {
    public boolean immutable;
    public int capacity;

    public abstract ArrayHolder grow(int capacity);
}
