// Stand-in for the sun.misc.Unsafe access of library internals under the renamed name UnsafeAccess:
// the same holder as UnsafeHolder (UNSAFE), and protobuf-lite's UnsafeUtil object field reads and
// writes at an offset.
package unnamed;

public final class UnsafeAccess extends UnsafeHolder {
    private UnsafeAccess() {
    }

    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
