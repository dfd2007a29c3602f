// Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name Checks (areEqual).
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** kotlin's require failure. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
