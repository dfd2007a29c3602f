// Stand-in for media3's Assertions under the renamed name Invariants: unreachable() throws as
// IllegalStateException, as the library's does.
package unnamed;

public final class Invariants {
    private Invariants() {
    }

    public static void unreachable() {
        throw new IllegalStateException();
    }
}
