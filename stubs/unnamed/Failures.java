// Stand-in for the unreachable-branch failure (media3's Assertions / IllegalStateException) under
// the renamed name Failures.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void unexpected() {
        throw new IllegalStateException();
    }
}
