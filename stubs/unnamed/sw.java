// Stand-in for kotlin's precondition failures under the obfuscated name sw: reportIllegalState is
// check()'s failure (IllegalStateException), i is require()'s (IllegalArgumentException).
package unnamed;

public final class sw {
    /** Arrangement.spacedBy's alignment lambda (kind 6). */
    public sw(byte kind) {
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void i(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Guava's multimap views: a collection replaced under a running iterator. */
    public static void reportConcurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }
}
