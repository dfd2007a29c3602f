package unnamed;

public final class LazyListField {
    public static ArrayHolder getOrCreateList(long offset, Object target) {
        ArrayHolder list = (ArrayHolder) UnsafeAccess.getObject(offset, target);
        // Mutable builders grow to 10, or twice their capacity, and are stored back.
        if (!((ArrayBuilder) list).immutable) {
            ArrayBuilder builder = (ArrayBuilder) list;
            int capacity = builder.capacity;
            list = builder.grow(capacity == 0 ? 10 : 2 * capacity);
            UnsafeAccess.putObject(target, offset, list);
        }
        return list;
    }
}
