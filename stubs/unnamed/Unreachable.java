// Stand-in for kotlin's NoWhenBranchMatchedException throw (an exhaustive when that matched no
// branch) under the renamed name Unreachable.
package unnamed;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** The same failure under the name MultiplexFunction kind 13 calls. */
    public static void raise() {
        fail();
    }

    public static void throwUnreachable() {
        fail();
    }
}
