// Stand-in for the throwing helpers of the Kotlin standard library (error, check, index checks)
// under the renamed name Assertions. Each one throws.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
