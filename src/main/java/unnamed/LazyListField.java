package unnamed;

public final class LazyListField {
    public static ArrayHolder getOrCreateList(long offset, Object target) {
        ArrayHolder list = (ArrayHolder) UnsafeAccess.getObject(offset, target);
        // Immutable lists grow to 10, or twice their capacity, and are stored back.
        if (((ProtobufList) list).immutable) {
            ProtobufList builder = (ProtobufList) list;
            int capacity = builder.capacity;
            list = builder.grow(capacity == 0 ? 10 : 2 * capacity);
            UnsafeAccess.putObject(target, offset, list);
        }
        return list;
    }
}
