/*
 * Error completion that carries a cause and a handled flag, plus a volatile int field. The field's
 * Unsafe offset is resolved once in the static initializer, and any failure of that lookup is
 * rethrown unchanged.
 */
package unnamed;

public final class ResumeFailure extends CompletedWithError {
    public static final long RESUMED_OFFSET;
    private volatile int _resumed$volatile;

    static {
        try {
            RESUMED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeFailure.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ResumeFailure(Throwable cause, boolean handled) {
        super(cause, handled);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
