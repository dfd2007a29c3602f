// Stand-in for kotlin's precondition failures under the renamed name Assertions: check() and
// require() failing.
package unnamed;

public final class Assertions {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
